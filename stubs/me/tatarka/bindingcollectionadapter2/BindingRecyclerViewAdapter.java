// Stand-in for me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter (its core artifact and
// the databinding runtime are not served): the app only names the type, as a binding variable.
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
