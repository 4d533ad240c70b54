package render;

/**
 * The surface a {@link Renderer} draws on, as Renderer.getSurface() returns it; nothing calls a
 * member of it.
 */
public interface TargetItem {
}
