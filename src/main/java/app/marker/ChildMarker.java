package app.marker;

/**
 * 继承 {@link BaseMarker} 的标记接口。
 */
public interface ChildMarker extends BaseMarker {

}
