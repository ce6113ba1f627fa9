package com.mitario.cloudshow.view.sample;

/**
 * Same helper as utils.XBaseViewHolder; get(View, int) is inherited from it.
 */
public class XBaseViewHolder extends com.mitario.cloudshow.utils.XBaseViewHolder {
}
