/*
 * Gives each entity that extends it a database-generated id and maker and checker audit columns,
 * which the lifecycle callbacks fill rather than callers. Before the first insert, onCreate stamps
 * the maker time and user; before each update, onUpdate stamps the checker time and user. User
 * names come from the Spring Security context. Times come from convertToCurrentTimeZone, which
 * falls back to the exact local time if conversion throws.
 */
package com.ixdalix.bulkpromc.bulk.data.model.common;

import com.fasterxml.jackson.annotation.JsonFormat;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@SuperBuilder
@MappedSuperclass
public abstract class BaseEntity implements Serializable {
    /**
     * IDENTITY leaves this null until the insert, when the database column generates the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * Written on insert only, so later changes to this field are never sent in an UPDATE; the same
     * holds for makerTime.
     */
    @Column(name = "user_maker", insertable = true, updatable = false)
    private String usermaker;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "maker_time", insertable = true, updatable = false)
    private Timestamp makerTime;

    /**
     * Left out of the INSERT, so a value set before the first save is not stored; only updates
     * write this field and checkerTime.
     */
    @Column(name = "user_checker", insertable = false, updatable = true)
    private String userchecker;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "checker_time", insertable = false, updatable = true)
    private Timestamp checkerTime;



    @PrePersist
    protected void onCreate() {
        makerTime = convertToCurrentTimeZone(LocalDateTime.now(ZoneId.of("UTC+6")).toString());
        setCreatedBy();
    }

    @PreUpdate
    protected void onUpdate() {
        checkerTime = convertToCurrentTimeZone(LocalDateTime.now(ZoneId.of("UTC+6")).toString());
        setUpdatedBy();
    }

    private void setCreatedBy() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // With no authentication, or a principal that is not a UserDetails such as a plain string,
        // the field keeps whatever value it already had.
        if (authentication != null && authentication.getPrincipal() instanceof UserDetails) {
            this.usermaker = ((UserDetails) authentication.getPrincipal()).getUsername();
        }
    }

    private void setUpdatedBy() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof UserDetails) {
            this.userchecker = ((UserDetails) authentication.getPrincipal()).getUsername();
        }
    }

    private Timestamp convertToCurrentTimeZone(String localDateTime) {

        try {
            // LocalDateTime.toString prints 3, 6 or 9 fraction digits and drops seconds at
            // :00.000; the ISO format reads each of these forms.
            DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
            LocalDateTime ldt = LocalDateTime.parse(localDateTime, formatter);
            // The callers pass the UTC+6 wall time; it is rendered in the JVM default zone. Example:
            // 10:00:00 becomes 04:00:00 when the default zone is UTC. It stays 10:00:00 when the
            // default is UTC+6.
            Date date = Date.from(ldt.atZone(ZoneId.of("UTC+6")).toInstant());

            // The pattern has no fraction, so milliseconds are dropped at this step.
            DateFormat currentTFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentTFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));

            String formattedDate = currentTFormat.format(date);

            // Timestamp.valueOf reads the string in the JVM default zone, the same zone it was
            // formatted in, so the result is the current instant cut to whole seconds;
            // 10:00:00.789 at UTC+6 becomes 10:00:00 at UTC+6.
            return Timestamp.valueOf(formattedDate);
        } catch (Exception ignored) {

        }

        // This fallback keeps the local time with full fractional precision.
        return Timestamp.valueOf(LocalDateTime.now());
    }

    /**
     * Read on each conversion, so a change to the JVM default zone takes effect on the next stamp.
     */
    private String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }
}
