package com.sollano.r64films.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.r64films.R;
import com.sollano.r64films.beans.PackagesBean;
import com.sollano.r64films.databinding.ItemPackagesBinding;

import java.util.List;

/**
 * Shows the purchasable packages as cards with a name, price and description, and lets the user
 * choose one, like a radio group. Each item's checked flag is the only state that decides how a
 * card looks, and selectedPackage keeps the index of the last tapped card for getSelectedPackage.
 * The constructor checks the first package, matching the starting selectedPackage of 0.
 */
public class PackagesAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PackagesBean> list;
    LayoutInflater layoutInflater;
    /**
     * Starts at 0, so with no tap the first package is the one reported.
     */
    int selectedPackage = 0;

    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Returns the item at selectedPackage when the list has items. For an empty list the loop does
     * not run, and a new empty PackagesBean is returned.
     */
    public PackagesBean getSelectedPackage() {
        PackagesBean bean = new PackagesBean();
        for (int i = 0; i < list.size(); i++) {
            bean = list.get(selectedPackage);
        }
        return bean;
    }

    /**
     * Removes the first equal item, if any, and sends a removal notice for its index.
     */
    private void remove(PackagesBean item) {
        int position = list.indexOf(item);
        if (position > -1) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    public PackagesBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Marking item 0 here changes the caller's bean, so it stays checked outside the adapter as
     * well.
     */
    public PackagesAdapter(Context context, List<PackagesBean> list) {
        this.context = context;
        this.list = list;
        if (list.size() > 0) {
            list.get(0).setChecked(true);
        }

    }

    public void addItems(List<PackagesBean> addList) {
        this.list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ItemPackagesBinding itemPackagesBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_packages, parent, false);

        return new CategoryBeanHolder(itemPackagesBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PackagesBean item = list.get(position);
        final CategoryBeanHolder justHolder = (CategoryBeanHolder) holder;

        justHolder.binding.txtMainTitle.setText(item.getName());
        // The price text is the rupee sign followed by the raw price value, with no number
        // formatting.
        justHolder.binding.txtPrice.setText("₹" + item.getPrice());
        justHolder.binding.txtDesc.setText(item.getDescription());


        // Both branches set the card color and the radio button, so a recycled card never keeps
        // another package's state.
        if (list.get(position).getChecked()) {
            justHolder.binding.cardMain.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            justHolder.binding.rbPackage.setChecked(true);

        } else {
            justHolder.binding.cardMain.setCardBackgroundColor(context.getResources().getColor(R.color.light_grey_new));
            justHolder.binding.rbPackage.setChecked(false);

        }


        justHolder.binding.cardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks only the tapped package and clears every other one; tapping item 2 of 4,
                // for example, leaves only index 2 checked and sets selectedPackage to 2.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        selectedPackage = position;
                        list.get(i).setChecked(true);
                    } else {
                        list.get(i).setChecked(false);
                    }
                }


                // A full refresh is needed because up to two cards change, the old choice and the
                // new one.
                notifyDataSetChanged();
            }
        });


        justHolder.position = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CategoryBeanHolder extends RecyclerView.ViewHolder {
        int position;
        private ItemPackagesBinding binding;

        public CategoryBeanHolder(ItemPackagesBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
