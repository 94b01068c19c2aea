/*
 * Application class that holds the injected network monitor. The field is lateinit, so reading it
 * before injection throws.
 */
package com.taltenia.gun_sound

import di.HiltApplicationBase
import network.NetworkMonitor

/**
 * HiltApplicationBase builds the one SingletonCImpl, which injects the network monitor here.
 */
class App : HiltApplicationBase() {
    lateinit var networkHelper: NetworkMonitor
}
