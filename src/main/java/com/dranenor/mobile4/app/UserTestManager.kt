package com.dranenor.mobile4.app

/**
 * Keeps the user's tests apart: once initialized, a starting video test cancels a running speed
 * test.
 */
interface UserTestManager : Initializable
