/*
 * Drives a two-tab switch inside a host fragment's binding. It keeps the two radio buttons in step
 * and shows or hides a lazily created CollectionCrowdfundingFragment in the container. Tab 0
 * checks radioRight and tab 1 checks radioLeft. Transactions go through the host fragment's child
 * fragment manager, so the host must already be attached when the constructor or selectTab runs.
 */
package com.dallera.lzh.presenter;

import android.support.v4.app.FragmentTransaction;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TabBaseBinding;
import com.dallera.lzh.ui2.fragment.CollectionCrowdfundingFragment;

public class FragmentSwitchPresenter {

    private android.support.v4.app.Fragment fragmentManager;
    private TabBaseBinding binding;
    private CollectionCrowdfundingFragment goodsFragment;

    public FragmentSwitchPresenter(TabBaseBinding binding, android.support.v4.app.Fragment fragmentManager) {
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        // If any needed view is missing, the constructor keeps the fields but skips the initial
        // selection, and no transaction is made.
        if(binding == null || binding.fragmentContainer == null || binding.radioRight == null || binding.radioLeft == null)
            return;

        binding.radioRight.setChecked(true);
        binding.radioLeft.setChecked(false);
        // Starts on tab 0 without the click tracking that selectTab adds.
        showFragment(0);
    }



    public void selectTab(int index) {

        // Missing radio buttons make the call a no-op, with no tracking and no transaction.
        if(binding.radioRight == null || binding.radioLeft == null)
            return;

        switch (index) {
            case 0:
                binding.radioRight.setChecked(true);
                binding.radioLeft.setChecked(false);
                AccessTracker.trackClick(new TrackParams().appendFrom("k6904").setView("k3179").setType("k6904"));
                break;
            case 1:
                binding.radioRight.setChecked(false);
                binding.radioLeft.setChecked(true);
                AccessTracker.trackClick(new TrackParams().appendFrom("k6904").setView("c7560").setType("k6904"));
                break;
        }

        // Indexes other than 0 and 1 leave the radios and tracking unchanged but still reach
        // showFragment, which then commits a transaction that does nothing.
        showFragment(index);

    }

    private void showFragment(int position) {

        FragmentTransaction fragmentTransaction = fragmentManager.getChildFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                // Position 0 hides goodsFragment when it has been created.
                if (goodsFragment != null) {
                    fragmentTransaction.hide(goodsFragment);
                }
                break;
            case 1:
                // The fragment is created and added on first use only, and later selections of tab
                // 1 show the same instance.
                if (goodsFragment == null) {
                    goodsFragment = new CollectionCrowdfundingFragment();
                    fragmentTransaction.add(R.id.fragment_container, goodsFragment);
                }
                fragmentTransaction.show(goodsFragment);
                break;
        }
        // commit schedules the transaction to run later on the main thread rather than applying it
        // at once.
        fragmentTransaction.commit();
    }
}
