/*
 * Shows a screen with a back button, a title and a vertical list built from one of two JSON
 * strings. onCreate attaches an empty DessertAdapter to the RecyclerView, reads type from the
 * launching intent, then picks a title and JSON source by type, parses it into beans and hands the
 * list to the adapter.
 */
package com.zalnevo.analog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zalnevo.analog.bean.DessertBean

import unnamed.StringDecoder

class DessertActivity : AppCompatActivity() {
    var titleView: TextView? = null
        private set

    var adapter: DessertAdapter? = null
        private set

    private var recyclerView: RecyclerView? = null

    /**
     * Decoded when the activity is constructed, before onCreate runs; parsed only when type is 1.
     */
    val primaryListJson: String = StringDecoder.decode("")

    val secondaryListJson: String = StringDecoder.decode("")

    /**
     * Overwritten in onCreate; the intent extra also defaults to 1, so an intent without it shows
     * the primary list.
     */
    var type: Int = 1

    private var beans: ArrayList<DessertBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_desert)
        titleView = findViewById<TextView>(R.id.exercise_title)
        recyclerView = findViewById(R.id.rv_list)

        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = DessertAdapter()
        recyclerView?.adapter = adapter
        type = intent.getIntExtra(StringDecoder.decode(""), 1)
        val backView = findViewById<ImageView>(R.id.exercise_back)
        // finish closes only this activity, returning to whatever launched it.
        backView.setOnClickListener(View.OnClickListener { view: View? ->
            finish()
        })

        // Type 1 reads the primary list; every other type reads the secondary one
        when (type) {
            1 -> {
                titleView?.setText(StringDecoder.decode(""))
                beans = GsonUtils.fromJson<ArrayList<DessertBean>>(
                    primaryListJson,
                    GsonUtils.getListType(DessertBean::class.java)
                )
            }

            2 -> {
                titleView?.setText(StringDecoder.decode(""))
                beans = GsonUtils.fromJson<ArrayList<DessertBean>>(
                    secondaryListJson,
                    GsonUtils.getListType(DessertBean::class.java)
                )
            }

            else -> {
                // Parses the same JSON as type 2; the two branches differ only in their title
                // decode calls.
                titleView?.setText(StringDecoder.decode(""))
                beans = GsonUtils.fromJson<ArrayList<DessertBean>>(
                    secondaryListJson,
                    GsonUtils.getListType(DessertBean::class.java)
                )
            }
        }
        // The adapter was created above, so this call always runs.
        adapter?.setData(this, beans)
    }
}
