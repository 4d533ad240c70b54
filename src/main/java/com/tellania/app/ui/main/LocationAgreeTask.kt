package com.tellania.app.ui.main

import app.main.viewmodel.MainViewModel

/** The location request that ActMain posts with the location agreement, for the main view model. */
class LocationAgreeTask(val viewModel: MainViewModel)
