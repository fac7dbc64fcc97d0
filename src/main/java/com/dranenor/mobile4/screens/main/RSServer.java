package com.dranenor.mobile4.screens.main;

import androidx.annotation.Nullable;

import com.dranenor.lang.Copyable;

/**
 * The test server RSApp shows: its name (the locality), its sponsor and whether it is the user's
 * favourite server.
 */
public class RSServer implements Copyable<RSServer> {
    @Nullable
    private final String mName;
    @Nullable
    private final String mSponsor;
    private final boolean mIsFavorite;

    public RSServer(@Nullable String name, @Nullable String sponsor, boolean isFavorite) {
        mName = name;
        mSponsor = sponsor;
        mIsFavorite = isFavorite;
    }

    @Override
    public RSServer copy() {
        return new RSServer(mName, mSponsor, mIsFavorite);
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public String getSponsor() {
        return mSponsor;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }
}
