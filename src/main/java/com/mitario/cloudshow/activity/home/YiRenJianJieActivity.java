package com.mitario.cloudshow.activity.home;

import com.mitario.cloudshow.activity.mine.UserIntroductionActivity;

/**
 * 艺人简介: shows the "content" extra (String) the way UserIntroductionActivity does.
 */
public class YiRenJianJieActivity extends UserIntroductionActivity {
}
