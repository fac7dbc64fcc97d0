/*
 * Extends the connecting-button delegate so that a reset also puts the host assembly layout back
 * at its laid-out vertical position. The superclass receives the button view holder first, then
 * the layout is looked up by id in the given root view.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1.GoToConnectingViewHolderDelegate;

import org.syrario.android.speedtest.china.R;

public class GoToConnectingViewHolderDelegateBucket3 extends GoToConnectingViewHolderDelegate {

    @BindView(R.id.hostAssembly_constraintLayout) View mHostAssemblyLayout;

    public GoToConnectingViewHolderDelegateBucket3(ViewGroup rootView, GoConnectingButtonViewHolder buttonViewHolder) {
        super(buttonViewHolder);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void reset() {
        super.reset();
        // A zero translation removes any vertical shift, such as a collapsed offset, that was left
        // on this layout.
        mHostAssemblyLayout.setTranslationY(0);
    }
}
