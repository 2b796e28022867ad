/*
 * Shows a list of DessertBean names in a RecyclerView, one item_dessert row per bean. setData
 * replaces the whole list and redraws it.
 */
package com.zalnevo.analog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalnevo.analog.bean.DessertBean

class DessertAdapter : RecyclerView.Adapter<DessertAdapter.DessertHolder>() {
    /**
     * Null until setData is first called; onCreateViewHolder falls back to the parent's context
     * until then.
     */
    private var context: Context? = null

    /**
     * The adapter holds its own list, filled by copying, so later changes to the list passed to
     * setData do not reach it.
     */
    private val beans: MutableList<DessertBean> = ArrayList()

    fun setData(context: Context, data: List<DessertBean>) {
        this.context = context
        beans.clear()
        beans.addAll(data)
        // A full refresh, since any or all items may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DessertHolder {
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_dessert, parent, false)
        return DessertHolder(view)
    }

    override fun onBindViewHolder(holder: DessertHolder, position: Int) {
        holder.nameView.text = beans[position].name
    }

    override fun getItemCount(): Int = beans.size

    class DessertHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.dessert_name)
    }
}
