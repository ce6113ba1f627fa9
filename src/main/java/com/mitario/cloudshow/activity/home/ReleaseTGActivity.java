/*
 * Declares an empty screen that only inherits BaseActivity's behavior.
 */
package com.mitario.cloudshow.activity.home;

import com.mitario.cloudshow.activity.base.BaseActivity;

public class ReleaseTGActivity extends BaseActivity {

}
