/*
 * Single-method callback that receives the joined upload result once per completed submit pass.
 */
package com.elvatra.widget;

/**
 * MultipleChoiceView.getSubmitParameter 的结果：上传后的图片路径，用 "," 连接，没有图片时为 ""
 */
public interface OnParameterGetCompleted {
    void onParameterGetCompleted(String parameter);
}
