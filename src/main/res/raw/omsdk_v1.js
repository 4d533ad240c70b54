// Placeholder for the Open Measurement service script that the ad SDK injects into ad web views.
