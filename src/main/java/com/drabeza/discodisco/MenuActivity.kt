/*
 * Inflates activity_menu and gives both buttons a MenuItemClickListener told apart by index: 0 for
 * start, which opens MainActivity, and 1 for about, which views the about page.
 */
package com.drabeza.discodisco

import activity.CompatActivity
import ads.main.MenuItemClickListener
import android.os.Bundle
import android.widget.Button

class MenuActivity : CompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        findViewById<Button>(R.id.startButton).setOnClickListener(MenuItemClickListener(this, 0))
        findViewById<Button>(R.id.aboutButton).setOnClickListener(MenuItemClickListener(this, 1))
    }

    companion object {
        const val stateCode = 0
    }
}
