/*
 * Content that takes ShapeData and returns a modified ShapeData; FillContent hands these to its
 * path animation.
 */
package shape.content;

import app.backnav.ShapeData;

public interface ContentModifier extends Content {
    ShapeData modifyPath(ShapeData shapeData);
}
