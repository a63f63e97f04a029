package administrator.peak.com.hailvcharge.frg.user; public class UserInfoFragment {}
