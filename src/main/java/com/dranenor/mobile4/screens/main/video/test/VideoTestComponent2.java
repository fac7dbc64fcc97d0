package com.dranenor.mobile4.screens.main.video.test;

/**
 * What VideoTestComponent's builder hands out (named there, written nowhere): fills a
 * VideoTestFragment's injected fields.
 */
public interface VideoTestComponent2 extends dagger.MembersInjector<VideoTestFragment> {
}
