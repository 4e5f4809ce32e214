// Stand-in for the app's backend: the endpoints the app calls, each doing its work on the in-memory State.
package stubserver;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Req;
import stubserver.State.Comment;
import stubserver.State.Follow;
import stubserver.State.Member;
import stubserver.State.Post;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import static stubserver.State.dbl;
import static stubserver.State.list;
import static stubserver.State.num;
import static stubserver.State.obj;
import static stubserver.State.str;
import static stubserver.State.without;

final class Routes {
    private interface Handler {
        Reply handle(Req r);
    }

    private record Route(String method, String[] pattern, Handler handler) {
    }

    private static final String SALES = "900001", SERVICE = "900002";
    private static final String DYN = "/find/app-api/v2/dynamics/";
    private final List<Route> routes = new ArrayList<>();
    private final State s;

    Routes(State s) {
        this.s = s;
        // account
        add("GET", "/member/app/sendmobilecode", this::sendCode);
        add("POST", "/member/app/loginByPassword", this::loginByPassword);
        add("POST", "/member/app/loginByCode", this::loginByCode);
        add("POST", "/member/app/updatepwd/updateWithNoCode", this::setPassword);
        add("POST", "/member/app/updatepwd/update", this::changePassword);
        add("GET", "/member/app/eventTracking", this::tracking);
        add("POST", "/member/app/url", r -> ok(new LinkedHashMap<>(s.urls)));
        add("GET", "/member/app/customerdetail", r -> ok(memberJson(need(r))));
        add("POST", "/member/app/customer/updatepersonalinfo", this::updateProfile);
        add("POST", "/member/app/cancellation", this::cancel);
        add("POST", "/member/app/minio/oss/uploadToMinio", this::upload);
        // cars, dealers, bookings, orders
        add("GET", "/car/app/customer/info", this::carInfo);
        add("POST", "/car/app/customer/binding", this::bind);
        add("POST", "/car/app/customer/unbinding", this::unbind);
        add("GET", "/car/app/customer/control", this::control);
        add("GET", "/car/app/model/type", this::carModels);
        add("GET", "/car/app/dealer/city/list", this::cityTree);
        add("GET", "/car/app/dealer/list", this::dealerList);
        add("POST", "/car/app/purchase/driving", this::testDrive);
        add("GET", "/car/app/order/driving", r -> ok(mine(s.drivings, need(r))));
        add("POST", "/car/app/service/repair", r -> service(r, 1));
        add("POST", "/car/app/service/rescue", r -> service(r, 2));
        add("POST", "/car/app/service/consultation", this::feedback);
        add("GET", "/car/app/service/consultation/list", r -> ok(mine(s.feedback, need(r))));
        add("GET", "/car/app/service/record", r -> ok(mine(s.services, need(r))));
        add("GET", "/car/app/order/shopping", this::buyOrders);
        add("POST", "/car/app/order/refund", this::refund);
        add("GET", "/car/app/service/oneClickRescue", this::oneClickRescue);
        add("GET", "/find/app-api/v2/carRental/getRentalCarOrderLog", this::rentTimeline);
        add("POST", "/find/app-api/v2/carRental/getCarRentalOrder", this::rentOrders);
        // content
        add("GET", "/marketing/app/bannerList", this::banners);
        add("GET", "/find/app-api/v2/community/getDynamicsType", this::topicItems);
        add("GET", DYN + "getDynamicsType", this::topicTags);
        add("POST", "/find/app-api/v2/brand/getBrandPage", this::brands);
        add("GET", "/system/app/list", this::notices);
        // posts
        add("POST", DYN + "addDynamics", this::publish);
        add("POST", DYN + "dynamicsFind", r -> ok(articles(search(r.get("content")), viewer(r))));
        add("POST", DYN + "dynamicsPage", r -> ok(obj("data", page(articles(search(r.get("content")), viewer(r)), r, false).get("data"))));
        add("POST", DYN + "dynamics/*", this::detail);
        add("POST", DYN + "statisticsRelease/*", this::memberPosts);
        add("POST", "/find/app-api/v2/community/getDyTypeDetailsPage", this::hotTopicPosts);
        add("POST", "/find/app-api/v2/community/dyTypeDetailsPageById", r -> topicPosts(r, true));
        add("POST", "/find/app-api/v2/community/dyTypeDetailsPageById1", r -> topicPosts(r, false));
        add("GET", DYN + "addLikes/*", r -> like(r, true));
        add("GET", DYN + "cancelLikes/*", r -> like(r, false));
        add("POST", DYN + "commentPage/*", this::comments);
        add("POST", DYN + "addComment", this::addComment);
        add("POST", DYN + "report", this::report);
        add("POST", DYN + "deleteDynamics/*", this::deletePost);
        // follows
        add("GET", DYN + "addViews/*/*", this::follow);
        add("POST", DYN + "statisticsConcerns", r -> followUsers(need(r), true));
        add("POST", DYN + "statisticsFens", r -> followUsers(need(r), false));
        add("GET", DYN + "list", this::followMessages);
        add("POST", DYN + "dynamicsStatistics", this::statistics);
    }

    private void add(String method, String path, Handler handler) {
        routes.add(new Route(method, split(path), handler));
    }

    private static String[] split(String path) {
        return java.util.Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
    }

    Reply handle(Req r) {
        String[] segs = split(r.path);
        boolean known = false;
        for (Route route : routes) {
            if (route.pattern.length != segs.length) continue;
            r.args.clear();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (route.pattern[i].equals("*")) r.args.add(segs[i]);
                else match = route.pattern[i].equals(segs[i]);
            }
            if (!match) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            try {
                return route.handler.handle(r);
            } catch (Reply reply) {
                return reply;
            }
        }
        return known ? new Reply(405, "不支持的请求方法", null) : new Reply(404, "接口不存在: " + r.path, null);
    }

    // ---- replies and sessions ----

    private static Reply ok(Object data) {
        return new Reply(200, "", data);
    }

    private static Reply ok(Object data, String msg) {
        return new Reply(200, msg, data);
    }

    private static Reply fail(String msg) {
        return new Reply(500, msg, null);
    }

    /** The logged-in member; no token gives 401 with an empty msg, an unknown token 400 (the app signs out). */
    private Member need(Req r) {
        if (r.token.isEmpty()) throw new Reply(401, "", null);
        Long id = s.tokens.get(r.token);
        Member m = id == null ? null : s.members.get(id);
        if (m == null) throw new Reply(400, "登录状态已过期，请重新登录", null);
        return m;
    }

    /** The member behind the token on a public endpoint, or null. */
    private Member viewer(Req r) {
        Long id = s.tokens.get(r.token);
        return id == null ? null : s.members.get(id);
    }

    private Reply login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, m.id);
        m.lastLoginTime = State.now();
        return ok(obj("access_token", token, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                "member", memberJson(m)), "登录成功");
    }

    private static Map<String, Object> memberJson(Member m) {
        return obj("id", m.id, "username", m.mobile, "mobile", m.mobile, "nickname", m.nickname, "image", m.image,
                "relename", m.relename, "gender", m.gender, "birthday", m.birthday, "detailaddress", m.detailaddress,
                "interest", m.interest, "password", m.password == null ? null : "******", "createTime", m.createTime,
                "lastLoginTime", m.lastLoginTime, "status", 0, "delFlag", 0, "storeId", 0, "customerPoint", 0,
                "isMobileVerification", "1");
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Takes the code sent to this phone; it works once, within its lifetime. */
    private void useCode(String phone, String code) {
        String sent = s.smsCodes.get(phone);
        Long until = s.smsExpiry.get(phone);
        if (sent == null || until == null || until < System.currentTimeMillis() || !sent.equals(code.trim()))
            throw fail("验证码错误或已过期");
        s.smsCodes.remove(phone);
        s.smsExpiry.remove(phone);
    }

    // ---- account ----

    private Reply sendCode(Req r) {
        String phone = r.get("mobile").trim();
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        s.smsExpiry.put(phone, System.currentTimeMillis() + State.CODE_LIFETIME_MS);
        s.lastSms.put(phone, code);
        // No text message goes out from this stub: the code is only kept in the smsCodes and
        // lastSms maps and written to the server log, while the app's real backend texts it to the
        // phone.
        BackendServer.log("SMS to " + phone + ": " + code);
        return ok("", "验证码已发送");
    }

    private Reply loginByPassword(Req r) {
        Member m = s.memberByPhone(r.get("mobile").trim());
        if (m == null || m.password == null || !m.password.equals(r.get("password"))) return fail("账号或密码错误");
        return login(m);
    }

    private Reply loginByCode(Req r) {
        String phone = r.get("mobile").trim();
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        useCode(phone, r.get("code"));
        Member m = s.memberByPhone(phone);
        if (m == null) {
            m = new Member();
            m.id = s.nextMemberId++;
            m.mobile = phone;
            m.nickname = "用户" + phone.substring(7);
            m.createTime = State.now();
            s.members.put(m.id, m);
        }
        if (r.has("pushToken")) s.devices.add(r.get("pushToken"));
        return login(m);
    }

    private Reply setPassword(Req r) {
        Member m = need(r);
        if (r.has("mobile") && !r.get("mobile").equals(m.mobile)) return fail("手机号与登录账号不符");
        if (r.get("password").isEmpty()) return fail("密码不能为空");
        m.password = r.get("password");
        return ok("", "密码设置成功");
    }

    private Reply changePassword(Req r) {
        String phone = r.get("mobile").trim();
        String pw = r.get("password");
        if (pw.isEmpty()) return fail("密码不能为空");
        if (r.params.containsKey("password_repetition") && !pw.equals(r.get("password_repetition")))
            return fail("两次输入的密码不一致");
        Member m = s.memberByPhone(phone);
        if (m == null) return fail("该手机号未注册");
        useCode(phone, r.get("code"));
        m.password = pw;
        s.tokens.values().removeIf(id -> id == m.id);  // every session logs in again
        return ok("", "密码修改成功");
    }

    private Reply tracking(Req r) {
        if (r.has("deviceId")) s.devices.add(r.get("deviceId"));
        return ok("");
    }

    private Reply updateProfile(Req r) {
        Member m = need(r);
        if (r.has("nickname")) m.nickname = r.get("nickname");
        if (r.params.containsKey("image")) m.image = r.get("image");
        if (r.params.containsKey("relename")) m.relename = r.get("relename");
        if (r.has("gender")) m.gender = (int) num(r.get("gender"), m.gender);
        if (r.params.containsKey("birthday")) m.birthday = r.get("birthday");
        if (r.params.containsKey("detailaddress")) m.detailaddress = r.get("detailaddress");
        if (r.params.containsKey("interest")) m.interest = r.get("interest");
        return ok("", "保存成功");
    }

    private Reply cancel(Req r) {
        s.removeMember(need(r));
        return ok("", "账号已注销");
    }

    private Reply upload(Req r) {
        if (r.file == null || r.file.length == 0) return fail("请选择要上传的文件");
        String name = r.fileName == null ? "" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String key = "upload/" + s.newId() + "_" + (name.isEmpty() ? "file" : name);
        s.files.put(key, r.file);
        s.fileTypes.put(key, r.fileType);
        return ok(r.base + "/files/" + key, "上传成功");
    }

    // ---- cars ----

    private Reply carInfo(Req r) {
        Member m = need(r);
        List<Map<String, Object>> cars = new ArrayList<>();
        for (String vin : s.carsOf(m.id)) {
            Map<String, Object> v = s.vehicle(vin);
            cars.add(obj("id", v.get("id"), "customerId", m.id, "groupCode", v.get("groupCode"), "groupName", v.get("groupName"),
                    "vin", v.get("vin"), "seriesName", v.get("seriesName"), "materialCode", v.get("materialCode"),
                    "carNo", v.get("carNo"), "img", v.get("img")));
        }
        Map<String, Object> cert = cars.isEmpty() ? null : obj("customerId", m.id, "carNo", cars.get(0).get("carNo"), "certNo", "");
        return ok(obj("certInfo", cert, "carBindInfo", cars));
    }

    private Reply bind(Req r) {
        Member m = need(r);
        String vin = r.get("vin").trim(), engineNo = r.get("engineNo").trim();
        if (vin.isEmpty() || engineNo.isEmpty()) return fail("请填写车架号和发动机号");
        Map<String, Object> v = s.vehicle(vin);
        if (v == null || !str(v.get("engineNo")).equalsIgnoreCase(engineNo)) return fail("车辆信息不匹配，请核对车架号和发动机号");
        Long owner = s.carOwners.get(str(v.get("vin")));
        if (owner != null && owner != m.id) return fail("该车辆已被其他账号绑定");
        s.carOwners.put(str(v.get("vin")), m.id);
        return ok("", "绑定成功");
    }

    private Reply unbind(Req r) {
        Member m = need(r);
        if (s.carsOf(m.id).isEmpty()) return fail("暂无绑定车辆");
        s.carOwners.values().removeIf(id -> id == m.id);
        return ok("", "解绑成功");
    }

    /** The first bound car's latest reported state; data is null when no car is bound. */
    @SuppressWarnings("unchecked")
    private Reply control(Req r) {
        Member m = need(r);
        List<String> vins = s.carsOf(m.id);
        if (vins.isEmpty()) return new Reply(200, "", null);
        Map<String, Object> v = s.vehicle(vins.get(0));
        Map<String, Object> c = v.get("control") instanceof Map ? (Map<String, Object>) v.get("control") : Map.of();
        return ok(obj("customerId", str(m.id), "buslic", v.get("carNo"), "vin", v.get("vin"), "gathertime", c.get("gathertime"),
                "lng", c.get("lng"), "lat", c.get("lat"), "soc", c.get("soc"), "address", c.get("address"), "img", v.get("img")));
    }

    private Reply carModels(Req r) {
        boolean onSaleOnly = r.get("searchFlag").equals("1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.carModels)
            if (!onSaleOnly || num(c.get("onsaleStatus"), 0) == 1) out.add(new LinkedHashMap<>(c));
        return ok(out);
    }

    private Map<String, Object> carModel(String id, String seriesCode, String modelCode) {
        for (Map<String, Object> c : s.carModels)
            if ((!id.isEmpty() && str(c.get("id")).equals(id))
                    || (id.isEmpty() && str(c.get("seriesCode")).equals(seriesCode) && str(c.get("modelCode")).equals(modelCode)))
                return c;
        return null;
    }

    // ---- dealers and cities ----

    private Reply cityTree(Req r) {
        String type = r.get("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.provinces) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map<String, Object> c : list(p.get("cities"))) {
                boolean served = s.dealers.stream().anyMatch(d -> str(d.get("cityCode")).equals(str(c.get("cityCode")))
                        && (type.isEmpty() || str(d.get("type")).equals(type)));
                if (served) cities.add(obj("id", c.get("id"), "provinceName", p.get("provinceName"),
                        "provinceCode", p.get("provinceCode"), "cityName", c.get("cityName"), "cityCode", c.get("cityCode")));
            }
            if (!cities.isEmpty()) out.add(obj("id", p.get("id"), "provinceName", p.get("provinceName"),
                    "provinceCode", p.get("provinceCode"), "carCityList", cities));
        }
        return ok(out);
    }

    private Reply dealerList(Req r) {
        String city = r.get("cityCode"), name = r.get("name").trim(), type = r.get("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.dealers) {
            if (!city.isEmpty() && !str(d.get("cityCode")).equals(city)) continue;
            if (!type.isEmpty() && !str(d.get("type")).equals(type)) continue;
            if (!name.isEmpty() && !str(d.get("name")).contains(name) && !str(d.get("address")).contains(name)) continue;
            out.add(obj("id", d.get("id"), "name", d.get("name"), "cityCode", d.get("cityCode"), "phone", d.get("phone"),
                    "address", d.get("address"), "lat", d.get("lat"), "lng", d.get("lng"), "type", d.get("type"), "code", d.get("code")));
        }
        return ok(out);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Reply oneClickRescue(Req r) {
        Member m = need(r);
        double lat = dbl(r.get("lat"), 0), lng = dbl(r.get("lng"), 0);
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> d : s.dealers) {
            if (!str(d.get("type")).equals(SERVICE) || d.get("lat") == null || d.get("lng") == null) continue;
            double km = distanceKm(lat, lng, dbl(d.get("lat"), 0), dbl(d.get("lng"), 0));
            if (km < best) {
                best = km;
                nearest = d;
            }
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        for (String vin : s.carsOf(m.id)) {
            Map<String, Object> v = s.vehicle(vin);
            cars.add(obj("id", v.get("id"), "customerId", m.id, "seriesCode", v.get("seriesCode"), "seriesName", v.get("seriesName"),
                    "groupCode", v.get("groupCode"), "groupName", v.get("groupName"), "vin", v.get("vin"),
                    "materialCode", v.get("materialCode"), "carNo", v.get("carNo"), "img", v.get("img"), "deleted", 0));
        }
        Map<String, Object> dealer = null;
        if (nearest != null) {
            State.Place pc = s.city(str(nearest.get("cityCode")));
            dealer = obj("id", str(nearest.get("id")), "name", nearest.get("name"), "cityCode", str(nearest.get("cityCode")),
                    "cityName", pc == null ? null : pc.city().get("cityName"), "provinceCode", pc == null ? null : str(pc.province().get("provinceCode")),
                    "phone", nearest.get("phone"), "address", nearest.get("address"), "lat", nearest.get("lat"), "lng", nearest.get("lng"),
                    "type", str(nearest.get("type")), "code", nearest.get("code"));
        }
        Map<String, Object> cert = obj("customerId", m.id, "carNo", cars.isEmpty() ? null : cars.get(0).get("carNo"), "certNo", "",
                "certType", 1, "linkman", m.relename.isEmpty() ? m.nickname : m.relename, "phone", m.mobile, "deleted", 0);
        return ok(obj("certInfo", cert, "nearestDealer", dealer, "carBindInfo", cars));
    }

    // ---- bookings, feedback, orders ----

    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : all) if (num(x.get("customerId"), -1) == m.id) out.add(x);
        return out;
    }

    private Reply testDrive(Req r) {
        Member m = need(r);
        if (!r.has("customerName") || !r.has("phone") || !r.has("dealerCode")) return fail("还有未填完的资料,请完善");
        Map<String, Object> dealer = s.dealer(r.get("dealerCode"));
        if (dealer == null) return fail("经销商不存在");
        Map<String, Object> model = carModel(r.get("cartypeId"), r.get("seriesCode"), r.get("modelCode"));
        long id = s.newId();
        s.drivings.add(0, obj("id", str(id), "orderNo", "TD" + LocalDateTime.now().format(State.STAMP) + id,
                "intentionModel", r.get("intentionModel"), "provinceCode", r.get("provinceCode"), "cityCode", r.get("cityCode"),
                "dealerCode", r.get("dealerCode"), "dealerName", r.has("dealerName") ? r.get("dealerName") : dealer.get("name"),
                "customerName", r.get("customerName"), "phone", r.get("phone"), "createTime", State.now(), "customerId", m.id,
                "cartypeId", model == null ? r.get("cartypeId") : str(model.get("id")),
                "carModelImg", model == null ? "" : model.get("modelImg")));
        return ok("", "预约成功");
    }

    /** A repair booking (type 1) or a rescue request (type 2), kept as a service record. */
    private Reply service(Req r, int type) {
        Member m = need(r);
        if (!r.has("contactPhone")) return fail("请填写联系电话");
        if (type == 1 && (!r.has("dealerCode") || !r.has("bookingTime"))) return fail("还有未填完的资料,请完善");
        Map<String, Object> dealer = s.dealer(r.get("dealerCode"));
        if (r.has("dealerCode") && dealer == null) return fail("经销商不存在");
        long id = s.newId();
        s.services.add(0, obj("id", id, "bookingNo", (type == 1 ? "WX" : "JY") + LocalDateTime.now().format(State.STAMP) + id,
                "vin", r.get("vin"), "mileage", r.get("mileage"), "dealerCode", r.get("dealerCode"),
                "dealerName", r.has("dealerName") || dealer == null ? r.get("dealerName") : dealer.get("name"),
                "contact", r.get("contact"), "contactPhone", r.get("contactPhone"), "faultDescription", r.get("faultDescription"),
                "bookingTime", r.get("bookingTime"), "outPlace", r.get("outPlace"), "customerId", m.id, "type", type,
                "createTime", State.now()));
        return ok("", type == 1 ? "预约成功" : "救援请求已提交");
    }

    private Reply feedback(Req r) {
        Member m = need(r);
        if (r.get("content").isBlank()) return fail("请输入咨询内容");
        s.feedback.add(0, obj("id", s.newId(), "content", r.get("content"), "status", 0, "reply", null,
                "customerId", m.id, "img", r.get("img"), "createTime", State.now()));
        return ok("", "提交成功");
    }

    private List<Map<String, Object>> ordersOf(List<Map<String, Object>> all, Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : all) if (str(o.get("phone")).equals(m.mobile)) out.add(o);
        return out;
    }

    private Reply buyOrders(Req r) {
        Member m = need(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s.buyOrders, m)) {
            Map<String, Object> x = new LinkedHashMap<>(o);
            x.put("customerId", m.id);
            x.put("phone", m.mobile);
            for (String k : new String[]{"num", "deposit", "licensedProvinceCode", "licensedCityCode", "cartypeId"})
                x.putIfAbsent(k, 0);
            out.add(x);
        }
        return ok(out);
    }

    private Reply refund(Req r) {
        Member m = need(r);
        for (Map<String, Object> o : ordersOf(s.buyOrders, m)) {
            if (!str(o.get("orderNo")).equals(r.get("orderNo"))) continue;
            if (num(o.get("status"), -1) != 1) return fail("该订单当前不可退款");
            o.put("status", 3L);
            return ok("", "退款申请已提交");
        }
        return fail("订单不存在");
    }

    private Reply rentOrders(Req r) {
        Member m = need(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s.rentOrders, m)) {
            Map<String, Object> x = without(o, "phone", "timeline");
            x.put("id", str(o.get("id")));
            x.put("memberId", m.id);
            x.put("status", str(o.get("status")));
            x.putIfAbsent("money", 0);
            out.add(x);
        }
        return ok(out);
    }

    private Reply rentTimeline(Req r) {
        Member m = need(r);
        for (Map<String, Object> o : ordersOf(s.rentOrders, m)) {
            if (!str(o.get("id")).equals(r.get("orderId"))) continue;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : list(o.get("timeline"))) {
                Map<String, Object> x = new LinkedHashMap<>(t);
                x.put("orderId", o.get("id"));
                out.add(x);
            }
            out.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("createTime"))).reversed());
            return ok(out);
        }
        return fail("订单不存在");
    }

    // ---- banners, topics, brands, notices ----

    private Reply banners(Req r) {
        long store = num(r.get("storeId"), 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.banners) {
            if (num(b.get("storeId"), 0) != store) continue;
            Map<String, Object> x = new LinkedHashMap<>(b);
            for (String k : new String[]{"status", "clickCount", "orderCount", "sort", "storeId"}) x.putIfAbsent(k, 0);
            out.add(x);
        }
        out.sort(Comparator.comparingLong(x -> num(x.get("sort"), 0)));
        return ok(out);
    }

    private List<Map<String, Object>> onlineTopics() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.topics) if (num(t.get("onlineFlag"), 1) == 1) out.add(t);
        return out;
    }

    private Reply topicItems(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : onlineTopics()) {
            if (r.get("hotFlag").equals("1") && num(t.get("hotFlag"), 0) != 1) continue;
            out.add(obj("id", t.get("id"), "typeName", t.get("typeName"), "picture", t.get("picture"), "url", t.get("url"),
                    "hotFlag", num(t.get("hotFlag"), 0)));
        }
        return ok(out);
    }

    private Reply topicTags(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : onlineTopics())
            out.add(obj("id", t.get("id"), "typeName", t.get("typeName"), "picture", t.get("picture"),
                    "createTime", t.get("createTime"), "updateTime", t.get("createTime"), "onlineFlag", 1, "deleted", 0));
        return ok(out);
    }

    private Reply brands(Req r) {
        boolean recommended = r.get("recommendFlag").equals("1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.brands)
            if (!recommended || num(b.get("recommendFlag"), 0) == 1)
                out.add(obj("id", b.get("id"), "picture", b.get("picture"), "url", b.get("url"), "content", b.get("content"), "title", b.get("title")));
        return ok(page(out, r, false));
    }

    private Reply notices(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : s.notices) {
            if (num(n.get("status"), 0) != 0) continue;  // 0 = published
            Map<String, Object> x = new LinkedHashMap<>(n);
            x.putIfAbsent("noticeType", 1);
            x.put("status", 0);
            if (x.get("storeId") != null) x.put("storeId", str(x.get("storeId")));
            out.add(x);
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("createTime"))).reversed());
        return ok(out);
    }

    // ---- posts ----

    private static <T> Map<String, Object> page(List<T> all, Req r, boolean zeroBased) {
        int size = (int) Math.max(1, Math.min(10_000, num(r.get("pageSize"), 10)));
        long index = Math.max(0, num(r.get("pageNum"), zeroBased ? 0 : 1) - (zeroBased ? 0 : 1));
        int from = (int) Math.min(all.size(), index * size), to = Math.min(all.size(), from + size);
        return obj("data", new ArrayList<>(all.subList(from, to)), "recordsTotal", all.size(), "recordsFiltered", all.size(),
                "totalPage", (all.size() + size - 1) / size);
    }

    private Map<String, Object> article(Post p, Member viewer) {
        Member a = s.members.get(p.memberId);
        Map<String, Object> topic = s.topic(p.topicId);
        List<String> pictures = new ArrayList<>();
        for (String u : p.picture.split(",")) if (!u.isBlank()) pictures.add(u.trim());
        return obj("id", p.id, "memberId", p.memberId, "nickName", a == null ? "" : a.nickname, "image", a == null ? "" : a.image,
                "content", p.content, "picture", p.picture, "pictureList", pictures, "likes", p.likedBy.size(),
                "likeState", viewer != null && p.likedBy.contains(viewer.id) ? 1 : 0, "views", p.views,
                "commentFlag", p.commentFlag, "commentNum", p.comments.size(), "createTime", p.created.format(State.TIME),
                "dynamicsTypeIds", topic == null ? "" : str(topic.get("id")),
                "dynamicsTypeNames", topic == null ? List.of() : List.of(str(topic.get("typeName"))),
                "time", State.ago(p.created), "whetherLikes", viewer != null && s.isFollowing(viewer.id, p.memberId) ? 1 : 0);
    }

    private List<Map<String, Object>> articles(List<Post> posts, Member viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : posts) out.add(article(p, viewer));
        return out;
    }

    private List<Post> posts(Predicate<Post> keep) {
        List<Post> out = new ArrayList<>();
        for (Post p : s.posts) if (keep.test(p)) out.add(p);
        return out;
    }

    /** Posts whose text or author name holds the words; "" and "null" match all. */
    private List<Post> search(String words) {
        String q = words.trim().equals("null") ? "" : words.trim().toLowerCase();
        return posts(p -> {
            Member a = s.members.get(p.memberId);
            return q.isEmpty() || p.content.toLowerCase().contains(q) || (a != null && a.nickname.toLowerCase().contains(q));
        });
    }

    private Post postOrFail(String id) {
        Post p = s.post(num(id, -1));
        if (p == null) throw fail("动态不存在或已删除");
        return p;
    }

    private Reply publish(Req r) {
        Member m = need(r);
        if (r.get("content").isBlank()) return fail("请填写动态内容");
        Post p = new Post();
        p.id = s.newId();
        p.memberId = m.id;
        p.commentFlag = s.nextCommentFlag++;
        p.content = r.get("content");
        p.picture = r.get("picture");
        p.topicId = s.topic(r.get("dynamicsTypeIds")) == null ? "" : r.get("dynamicsTypeIds");
        p.created = LocalDateTime.now();
        s.posts.add(0, p);
        return ok("", "发布成功");
    }

    private Reply detail(Req r) {
        Post p = postOrFail(r.args.get(0));
        p.views++;
        return ok(article(p, viewer(r)));
    }

    private Reply memberPosts(Req r) {
        Member viewer = viewer(r);
        long id = num(r.args.get(0), viewer == null ? -1 : viewer.id);
        return ok(articles(posts(p -> p.memberId == id), viewer));
    }

    private Reply hotTopicPosts(Req r) {
        return ok(page(articles(posts(p -> {
            Map<String, Object> t = s.topic(p.topicId);
            return t != null && num(t.get("hotFlag"), 0) == 1;
        }), viewer(r)), r, false));
    }

    /** A topic's posts: the most liked first ("popular"), or the newest first. */
    private Reply topicPosts(Req r, boolean popular) {
        String topic = r.get("id");
        List<Post> list = posts(p -> p.topicId.equals(topic));
        if (popular) list.sort(Comparator.comparingInt((Post p) -> p.likedBy.size()).reversed());
        return ok(page(articles(list, viewer(r)), r, false));
    }

    private Reply like(Req r, boolean like) {
        Member m = need(r);
        Post p = postOrFail(r.args.get(0));
        if (like) p.likedBy.add(m.id);
        else p.likedBy.remove(m.id);
        return ok(p.likedBy.size(), like ? "点赞成功" : "已取消点赞");
    }

    private Post byCommentFlag(String flag) {
        long f = num(flag, -1);
        for (Post p : s.posts) if (p.commentFlag == f) return p;
        throw fail("动态不存在或已删除");
    }

    /** Comments, newest first; pageNum 0 is the first page here. */
    private Reply comments(Req r) {
        Post p = byCommentFlag(r.args.get(0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : p.comments) {
            Member a = s.members.get(c.memberId);
            out.add(obj("nickname", a == null ? "已注销用户" : a.nickname, "image", a == null ? "" : a.image,
                    "replyContent", c.text, "createTime", c.created.format(State.TIME), "commentTime", State.ago(c.created)));
        }
        return ok(page(out, r, true));
    }

    private Reply addComment(Req r) {
        Member m = need(r);
        Post p = byCommentFlag(r.get("commentFlag"));
        if (r.get("replyContent").isBlank()) return fail("评论内容不能为空");
        Comment c = new Comment();
        c.memberId = m.id;
        c.text = r.get("replyContent");
        c.created = LocalDateTime.now();
        p.comments.add(0, c);
        return ok("", "评论成功");
    }

    private Reply report(Req r) {
        Member m = need(r);
        Post p = postOrFail(r.get("dynamicsId"));
        if (!r.has("type")) return fail("请至少选择一个举报原因");
        s.reports.add(obj("id", s.newId(), "dynamicsId", p.id, "type", r.get("type"), "reason", r.get("reason"),
                "customerId", m.id, "createTime", State.now()));
        return ok("", "举报成功");
    }

    private Reply deletePost(Req r) {
        Member m = need(r);
        Post p = postOrFail(r.args.get(0));
        if (p.memberId != m.id) return fail("只能删除自己的动态");
        s.posts.remove(p);
        return ok("", "删除成功");
    }

    // ---- follows ----

    /** state is the current follow state: 0 follows the member, 1 unfollows. */
    private Reply follow(Req r) {
        Member m = need(r);
        long target = num(r.args.get(0), -1);
        String state = r.args.get(1);
        if (!s.members.containsKey(target)) return fail("用户不存在");
        if (target == m.id) return fail("不能关注自己");
        if (state.equals("0")) {
            if (!s.isFollowing(m.id, target)) {
                Follow f = new Follow();
                f.id = s.newId();
                f.memberId = m.id;
                f.followId = target;
                f.createTime = State.now();
                s.follows.add(f);
                s.followMessages.add(0, f);
            }
            return ok("", "关注成功");
        }
        if (state.equals("1")) {
            s.follows.removeIf(f -> f.memberId == m.id && f.followId == target);
            return ok("", "已取消关注");
        }
        return fail("参数错误");
    }

    /**
     * mine=true: the members I follow; false: my fans. memberId is the member the row shows
     * (its posts open from the avatar); followId is the followed one. ifInterrelation is 1 when
     * the follow goes both ways.
     */
    private Reply followUsers(Member me, boolean mine) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Follow f : s.follows) {
            if (mine ? f.memberId != me.id : f.followId != me.id) continue;
            Member other = s.members.get(mine ? f.followId : f.memberId);
            if (other == null) continue;
            boolean mutual = mine ? s.isFollowing(other.id, me.id) : s.isFollowing(me.id, other.id);
            out.add(obj("memberId", other.id, "followId", f.followId, "image", other.image, "nickname", other.nickname,
                    "createTime", f.createTime, "ifInterrelation", mutual ? 1 : 0));
        }
        return ok(out);
    }

    /** Who followed me, newest first, as a page object {total, rows, code, msg}. */
    private Reply followMessages(Req r) {
        Member me = need(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Follow f : s.followMessages) {
            if (f.followId != me.id) continue;
            Member fan = s.members.get(f.memberId);
            if (fan == null) continue;
            rows.add(obj("id", f.id, "followId", f.followId, "memberId", fan.id, "memberName", fan.nickname,
                    "image", fan.image, "createTime", f.createTime));
        }
        Map<String, Object> page = page(rows, r, false);
        return ok(obj("total", rows.size(), "rows", page.get("data"), "code", 200, "msg", "查询成功"));
    }

    private Reply statistics(Req r) {
        Member me = need(r);
        long concerns = s.follows.stream().filter(f -> f.memberId == me.id).count();
        long fans = s.follows.stream().filter(f -> f.followId == me.id).count();
        List<Post> mine = posts(p -> p.memberId == me.id);
        int likes = mine.stream().mapToInt(p -> p.likedBy.size()).sum();
        return ok(obj("concerns", concerns, "fensNum", fans, "likeNum", likes, "releaseNum", mine.size(),
                "image", me.image, "nickName", me.nickname, "unPayPointOrders", 0, "payPointOrders", 0,
                "deliverOrders", 0, "unCommentOrders", 0, "totalCustomerPoint", 0));
    }
}
