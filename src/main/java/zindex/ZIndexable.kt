package zindex

/** A child of a scene that is stacked by this value: higher draws above lower. */
interface ZIndexable {
    var zIndex: Int
}
