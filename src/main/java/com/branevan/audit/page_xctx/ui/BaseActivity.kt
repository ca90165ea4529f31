/*
 * Subclasses get their layout from AppCompatActivity's constructor, and initView runs after
 * super.onCreate has inflated it, so views can be found there.
 */
package com.branevan.audit.page_xctx.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
