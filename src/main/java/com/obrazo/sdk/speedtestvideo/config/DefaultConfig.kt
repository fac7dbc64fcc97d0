/*
 * Holds the built-in asset endpoints and a fixed ladder of video renditions. There is one debug
 * asset list and one list of three production assets. The default points at the debug list. The
 * seven renditions are collected in ascending order in renditions.
 */
package com.obrazo.sdk.speedtestvideo.config

/**
 * Single entry on a debug path; defaultAssetUrls uses this list.
 */
val debugAssetUrls =
    listOf(
        AssetUrl(
            "speedtest-video-cloudflare-debug",
            "Speedtest Video Cloudflare Debug",
            "https://assets.cdn-check.example/20210329/portrait-debug",
        ),
    )

/**
 * Three entries share the same path and differ only by host.
 */
val assetUrls =
    listOf(
        AssetUrl(
            "speedtest-video-cloudflare",
            "Speedtest Video Cloudflare",
            "https://assets.cdn-check.example/20230101/portrait",
        ),
        AssetUrl(
            "speedtest-video-fastly",
            "Speedtest Video Fastly",
            "https://assets-fastly.cdn-check.example/20230101/portrait",
        ),
        AssetUrl(
            "speedtest-video-akamai",
            "Speedtest Video Akamai",
            "https://assets-akamai.cdn-check.example/20230101/portrait",
        ),
    )

/**
 * Callers that take the default get the single debug endpoint, not assetUrls.
 */
val defaultAssetUrls = debugAssetUrls

val rendition240p =
    Rendition(
        "240p",
        "240p",
        "240p",
        Resolution(240, 426),
        600000,
        emptyList(),
    )
val rendition360p =
    Rendition(
        "360p",
        "360p",
        "360p",
        Resolution(360, 640),
        1000000,
        emptyList(),
    )
val rendition480p =
    Rendition(
        "480p",
        "480p",
        "480p",
        Resolution(480, 842),
        2500000,
        emptyList(),
    )
val rendition720p =
    Rendition(
        "720p",
        "720p",
        "720p",
        Resolution(720, 1280),
        5000000,
        emptyList(),
    )
val rendition1080p =
    Rendition(
        "1080p",
        "1080p",
        "1080p",
        Resolution(1080, 1920),
        8000000,
        emptyList(),
    )
val rendition1440p =
    Rendition(
        "1440p",
        "1440p",
        "1440p",
        Resolution(1440, 2560),
        16000000,
        emptyList(),
    )
/**
 * This is the only rendition whose second argument, "4K", differs from its label.
 */
val rendition2160p =
    Rendition(
        "2160p",
        "4K",
        "2160p",
        Resolution(2160, 3840),
        35000000,
        emptyList(),
    )

/**
 * Ordered lowest to highest, so both Resolution values and the numeric argument rise with the
 * index, from Resolution(240, 426) and 600000 up to Resolution(2160, 3840) and 35000000.
 */
val renditions =
    listOf(
        rendition240p,
        rendition360p,
        rendition480p,
        rendition720p,
        rendition1080p,
        rendition1440p,
        rendition2160p,
    )
