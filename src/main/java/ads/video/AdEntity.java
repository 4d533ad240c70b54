package ads.video;

/**
 * 광고 데이터의 공통 표식 인터페이스.
 */
public interface AdEntity {
}
