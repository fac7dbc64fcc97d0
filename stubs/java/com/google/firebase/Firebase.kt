package com.google.firebase

/** Stand-in for firebase-common's `Firebase` entry object (not served): the receiver of the product extensions. */
object Firebase
