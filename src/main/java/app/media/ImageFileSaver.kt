package app.media

/** The album saver under the package the save target imports. */
typealias ImageFileSaver = imaging.ImageFileSaver
