package administrator.peak.com.hailvcharge.entity.post;

/**
 * Body of the monthly bill totals query (api 29): the same fields as the bill list query (api 28).
 */
public class PostYearMonthBillEntity extends PostGetBillEntity {
}
