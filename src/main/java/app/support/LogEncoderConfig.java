package app.support;

import app.encoding.ClickEvent;
import app.encoding.CrashEvent;
import app.encoding.DepthFourEncoder;
import app.encoding.DepthOneEncoder;
import app.encoding.DepthSevenEncoder;
import app.encoding.DepthSixEncoder;
import app.encoding.DepthThreeAltEncoder;
import app.encoding.DepthThreeBetaEncoder;
import app.encoding.DepthThreeDeltaEncoder;
import app.encoding.DepthThreeEncoder;
import app.encoding.DepthThreeEpsilonEncoder;
import app.encoding.DepthThreeEtaEncoder;
import app.encoding.DepthThreeGammaEncoder;
import app.encoding.DepthThreeTypedEncoder;
import app.encoding.DepthThreeZetaEncoder;
import app.encoding.DepthTwoEncoder;
import app.encoding.DownloadEvent;
import app.encoding.ImpressionEvent;
import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoEncoder;
import app.encoding.LoginEvent;
import app.encoding.LogoutEvent;
import app.encoding.PurchaseEvent;
import app.encoding.RatingEvent;
import app.encoding.ScreenEvent;
import app.encoding.SearchEvent;
import app.encoding.SessionEvent;
import app.encoding.SettingsEvent;
import app.encoding.ShareEvent;
import app.encoding.UpdateEvent;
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
    public static final LogEncoderConfig instance = new LogEncoderConfig();

    @Override
    public void configure(EncoderConfig<?> config) {
        config.registerEncoder(DownloadEvent.class, DepthFourEncoder.INSTANCE);
        config.registerEncoder(RatingEvent.class, DepthOneEncoder.INSTANCE);
        config.registerEncoder(CrashEvent.class, DepthSevenEncoder.INSTANCE);
        config.registerEncoder(ShareEvent.class, DepthSixEncoder.INSTANCE);
        config.registerEncoder(SessionEvent.class, DepthThreeAltEncoder.INSTANCE);
        config.registerEncoder(PurchaseEvent.class, DepthThreeBetaEncoder.INSTANCE);
        config.registerEncoder(SearchEvent.class, DepthThreeDeltaEncoder.INSTANCE);
        config.registerEncoder(ClickEvent.class, DepthThreeEncoder.INSTANCE);
        config.registerEncoder(LogoutEvent.class, DepthThreeEpsilonEncoder.INSTANCE);
        config.registerEncoder(SettingsEvent.class, DepthThreeEtaEncoder.INSTANCE);
        config.registerEncoder(LoginEvent.class, DepthThreeGammaEncoder.INSTANCE);
        config.registerEncoder(ImpressionEvent.class, DepthThreeTypedEncoder.INSTANCE);
        config.registerEncoder(UpdateEvent.class, DepthThreeZetaEncoder.INSTANCE);
        config.registerEncoder(ScreenEvent.class, DepthTwoEncoder.INSTANCE);
        config.registerEncoder(InputImageInfo.class, InputImageInfoEncoder.INSTANCE);
        config.registerEncoder(ClientRecord.class, ClientEncoder.INSTANCE);
        config.registerEncoder(ConfigRecord.class, ConfigEncoder.INSTANCE);
        config.registerEncoder(DetectorLogEvent.class, DetectionEventEncoder.INSTANCE);
        config.registerEncoder(DeviceRecord.class, DeviceEncoder.INSTANCE);
        config.registerEncoder(ErrorRecord.class, ErrorEncoder.INSTANCE);
        config.registerEncoder(Event.class, EventEncoder.INSTANCE);
        config.registerEncoder(LogContext.class, LogContextEncoder.INSTANCE);
        config.registerEncoder(LogDetails.class, LogDetailsEncoder.INSTANCE);
        config.registerEncoder(LogEnvironment.class, LogEnvironmentEncoder.INSTANCE);
        config.registerEncoder(LogHeader.class, LogHeaderEncoder.INSTANCE);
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
