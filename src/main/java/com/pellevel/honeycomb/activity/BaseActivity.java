package com.pellevel.honeycomb.activity;

public class BaseActivity extends BaseActionBarActivity {
}
