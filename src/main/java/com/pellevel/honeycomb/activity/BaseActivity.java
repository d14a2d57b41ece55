package com.pellevel.honeycomb.activity;

/**
 * Base of the plain screens (splash, user guide, password reset, feedback...): the action-bar shell
 * of BaseActionBarActivity, with the content layout named after the class.
 */
public class BaseActivity extends BaseActionBarActivity {
}
