/*
 * Fills a Firebase EncoderConfig with one ObjectEncoder per log message class. An encoder built
 * from that config can then write any of these types, alone or nested inside another message.
 * configure only registers and keeps no state of its own, so the shared instance can configure any
 * number of builders. A class left out here has no ObjectEncoder when it turns up in a value being
 * encoded.
 */
package app.support;

import app.encoding.ClickEvent;
import app.encoding.ClickEventEncoder;
import app.encoding.CrashEvent;
import app.encoding.CrashEventEncoder;
import app.encoding.DownloadEvent;
import app.encoding.DownloadEventEncoder;
import app.encoding.ImpressionEvent;
import app.encoding.ImpressionEventEncoder;
import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoEncoder;
import app.encoding.LoginEvent;
import app.encoding.LoginEventEncoder;
import app.encoding.LogoutEvent;
import app.encoding.LogoutEventEncoder;
import app.encoding.PurchaseEvent;
import app.encoding.PurchaseEventEncoder;
import app.encoding.RatingEvent;
import app.encoding.RatingEventEncoder;
import app.encoding.ScreenEvent;
import app.encoding.ScreenEventEncoder;
import app.encoding.SearchEvent;
import app.encoding.SearchEventEncoder;
import app.encoding.SessionEvent;
import app.encoding.SessionEventEncoder;
import app.encoding.SettingsEvent;
import app.encoding.SettingsEventEncoder;
import app.encoding.ShareEvent;
import app.encoding.ShareEventEncoder;
import app.encoding.UpdateEvent;
import app.encoding.UpdateEventEncoder;
import app.logging.ClientEncoder;
import app.logging.ClientRecord;
import app.logging.ConfigEncoder;
import app.logging.ConfigRecord;
import app.logging.DetectionEventEncoder;
import app.logging.DetectorLogEvent;
import app.logging.DeviceEncoder;
import app.logging.DeviceRecord;
import app.logging.ErrorEncoder;
import app.logging.ErrorRecord;
import app.logging.Event;
import app.logging.EventEncoder;
import app.logging.LogContext;
import app.logging.LogContextEncoder;
import app.logging.LogDetails;
import app.logging.LogDetailsEncoder;
import app.logging.LogEnvironment;
import app.logging.LogEnvironmentEncoder;
import app.logging.LogHeader;
import app.logging.LogHeaderEncoder;
import app.logging.LogPayload;
import app.logging.LogPayloadEncoder;
import app.logging.LogStatus;
import app.logging.LogStatusEncoder;
import app.logging.LogSummary;
import app.logging.LogSummaryEncoder;
import app.logging.MetricEncoder;
import app.logging.MetricRecord;
import app.logging.NetworkEncoder;
import app.logging.NetworkRecord;
import app.logging.ProductEncoder;
import app.logging.ProductRecord;
import app.logging.SessionEncoder;
import app.logging.SessionRecord;
import app.logging.StatusEncoder;
import app.logging.StatusRecord;
import app.logging.UserEncoder;
import app.logging.UserRecord;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Registers the encoder of every log message class, for the proto and the JSON encoders alike.
 */
public final class LogEncoderConfig implements Configurator {
    /**
     * Shared instance to pass wherever a Configurator is asked for; it has no fields, so sharing
     * it is harmless.
     */
    public static final LogEncoderConfig instance = new LogEncoderConfig();

    /**
     * Registers 34 classes: 15 from app.encoding, then 19 from app.logging. Each class is paired
     * with the static INSTANCE of its encoder, so one encoder object serves every encoding built
     * from this config.
     */
    @Override
    public void configure(EncoderConfig<?> config) {
        // Each call stands alone, so the order of the calls does not change which encoder a class
        // gets, provided every class appears once, as it does here.
        config.registerEncoder(DownloadEvent.class, DownloadEventEncoder.INSTANCE);
        config.registerEncoder(RatingEvent.class, RatingEventEncoder.INSTANCE);
        config.registerEncoder(CrashEvent.class, CrashEventEncoder.INSTANCE);
        config.registerEncoder(ShareEvent.class, ShareEventEncoder.INSTANCE);
        config.registerEncoder(SessionEvent.class, SessionEventEncoder.INSTANCE);
        config.registerEncoder(PurchaseEvent.class, PurchaseEventEncoder.INSTANCE);
        config.registerEncoder(SearchEvent.class, SearchEventEncoder.INSTANCE);
        config.registerEncoder(ClickEvent.class, ClickEventEncoder.INSTANCE);
        config.registerEncoder(LogoutEvent.class, LogoutEventEncoder.INSTANCE);
        config.registerEncoder(SettingsEvent.class, SettingsEventEncoder.INSTANCE);
        config.registerEncoder(LoginEvent.class, LoginEventEncoder.INSTANCE);
        config.registerEncoder(ImpressionEvent.class, ImpressionEventEncoder.INSTANCE);
        config.registerEncoder(UpdateEvent.class, UpdateEventEncoder.INSTANCE);
        config.registerEncoder(ScreenEvent.class, ScreenEventEncoder.INSTANCE);
        // InputImageInfo appears nested in two messages: as field 2 of a LogPayload and as the
        // image info of a DetectorLogEvent. This registration serves both.
        config.registerEncoder(InputImageInfo.class, InputImageInfoEncoder.INSTANCE);
        config.registerEncoder(ClientRecord.class, ClientEncoder.INSTANCE);
        config.registerEncoder(ConfigRecord.class, ConfigEncoder.INSTANCE);
        // DetectionEventEncoder writes the detector's log event, which nests the InputImageInfo
        // registered above as its tag 2.
        config.registerEncoder(DetectorLogEvent.class, DetectionEventEncoder.INSTANCE);
        config.registerEncoder(DeviceRecord.class, DeviceEncoder.INSTANCE);
        config.registerEncoder(ErrorRecord.class, ErrorEncoder.INSTANCE);
        // Event is field 1 of every LogPayload, so removing this line leaves payloads without an
        // encoder for their first field.
        config.registerEncoder(Event.class, EventEncoder.INSTANCE);
        config.registerEncoder(LogContext.class, LogContextEncoder.INSTANCE);
        config.registerEncoder(LogDetails.class, LogDetailsEncoder.INSTANCE);
        config.registerEncoder(LogEnvironment.class, LogEnvironmentEncoder.INSTANCE);
        config.registerEncoder(LogHeader.class, LogHeaderEncoder.INSTANCE);
        // LogPayload is the message LogEncoder encodes. Its two nested types, Event and
        // InputImageInfo, are both registered in this method, so a whole payload can be written
        // from here.
        config.registerEncoder(LogPayload.class, LogPayloadEncoder.INSTANCE);
        config.registerEncoder(LogStatus.class, LogStatusEncoder.INSTANCE);
        config.registerEncoder(LogSummary.class, LogSummaryEncoder.INSTANCE);
        config.registerEncoder(MetricRecord.class, MetricEncoder.INSTANCE);
        config.registerEncoder(NetworkRecord.class, NetworkEncoder.INSTANCE);
        config.registerEncoder(ProductRecord.class, ProductEncoder.INSTANCE);
        config.registerEncoder(SessionRecord.class, SessionEncoder.INSTANCE);
        config.registerEncoder(StatusRecord.class, StatusEncoder.INSTANCE);
        config.registerEncoder(UserRecord.class, UserEncoder.INSTANCE);
    }
}
