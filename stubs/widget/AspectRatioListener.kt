// Stand-in for the aspect-ratio listener type of the Naver ad SDK core (not served by any registry);
// the bundled views take one and call nothing on it.
package widget

interface AspectRatioListener
