package com.branevan.audit.page_xctx.ui

import com.branevan.audit.page_xctx.R

/** The launcher: its layout holds MainFragment, which hosts the four tabs. */
class MainActivity : BaseActivity(R.layout.activity_main) {

    override fun initView() {}
}
