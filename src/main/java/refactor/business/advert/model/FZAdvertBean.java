package refactor.business.advert.model;

/**
 * 类描述：官方广告Bean
 */
public class FZAdvertBean extends FZBaseAd{
}
