/*
 * Stores quota limits per account in the CONFIG table and per COS in the COSCONFIG table, as rows
 * whose attribute name is "limit", using jOOQ. Reads return an empty Optional when no row exists.
 * Each write is an upsert or a delete run in its own transaction.
 */
package com.jalretia.carbonio.storages.app.quota.repository;

import com.jalretia.carbonio.storages.app.quota.AccountsFilesQuotaLimit;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.app.quota.getquota.CosId;
import com.jalretia.carbonio.storages.database.powerstore.Tables;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.ConfigRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.CosconfigRecord;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Record2;

@ApplicationScoped
public class QuotaLimitRepository {

  /**
   * Reads filter on this attribute name, and set methods store it in the records they write.
   */
  private static final String LIMIT_ATTRIBUTE_NAME = "limit";
  private final DSLContext db;

  @Inject
  public QuotaLimitRepository(DSLContext db) {this.db = db;}

  public Optional<Long> getAccountQuotaLimit(AccountId account) {
    // Runs the batch query for a single id and picks its entry back out of the result.
    return getAccountsQuotaLimit(List.of(account)).get(account);
  }

  public AccountsFilesQuotaLimit getAccountsQuotaLimit(List<AccountId> accountIds) {
    final var ids = accountIds.stream().map(AccountId::value).toList();
    // One query fetches the limits for all ids at once, keyed by the account id string. Accounts
    // without a limit row are absent from this map, and an empty id list gives an empty result.
    Map<String, Long> limitsFoundById = db.select(Tables.CONFIG.ACCOUNT_ID, Tables.CONFIG.VALUE)
        .from(Tables.CONFIG)
        .where(Tables.CONFIG.ATTRIBUTE_NAME.eq(LIMIT_ATTRIBUTE_NAME)
            .and(Tables.CONFIG.ACCOUNT_ID.in(ids)))
        .fetchMap(Tables.CONFIG.ACCOUNT_ID, Record2::value2);
    // Fills the gaps so every requested id has an entry. For example, ids [a, b] with only a
    // limited to 500 give {a: Optional[500], b: empty}. Collectors.toMap throws
    // IllegalStateException if the list repeats an id.
    Map<AccountId, Optional<Long>> allLimitsById = ids.stream()
        .collect(Collectors.toMap(
            AccountId::new,
            id -> Optional.ofNullable(limitsFoundById.getOrDefault(id, null))
        ));

    return new AccountsFilesQuotaLimit(allLimitsById);
  }

  public Optional<Long> getCosQuotaLimit(CosId cosId) {
    // fetchOptional turns "no row" into an empty Optional, so a COS without a limit yields empty.
    return db.select(Tables.COSCONFIG.VALUE)
        .from(Tables.COSCONFIG)
        .where(Tables.COSCONFIG.ATTRIBUTE_NAME.eq(LIMIT_ATTRIBUTE_NAME)
            .and(Tables.COSCONFIG.COS_ID.eq(cosId.value())))
        .fetchOptional()
        .map(Record1::value1);
  }

  public void setAccountQuotaLimit(AccountId accountId, long limit) {
    // The same record is used for both the insert and the duplicate-key update, so setting a limit
    // twice keeps the latest value.
    final ConfigRecord record = new ConfigRecord(LIMIT_ATTRIBUTE_NAME, accountId.value(), limit);

    db.transaction(() -> db.insertInto(Tables.CONFIG)
        .set(record)
        .onDuplicateKeyUpdate()
        .set(record)
        .execute());
  }

  public void setCosQuotaLimit(CosId cosId, long limit) {
    final CosconfigRecord record = new CosconfigRecord(LIMIT_ATTRIBUTE_NAME, cosId.value(), limit);

    db.transaction(() -> db.insertInto(Tables.COSCONFIG)
        .set(record)
        .onDuplicateKeyUpdate()
        .set(record)
        .execute());
  }

  public void unsetCosQuotaLimit(CosId cosId) {
    // Deletes every COSCONFIG row of this COS, whatever its attribute name.
    db.transaction(() -> db.deleteFrom(Tables.COSCONFIG)
        .where(Tables.COSCONFIG.COS_ID.eq(cosId.value())).execute());
  }

  public void unsetAccountQuotaLimit(AccountId accountId) {
    // Deletes every CONFIG row of this account, whatever its attribute name.
    db.transaction(() -> db.deleteFrom(Tables.CONFIG)
        .where(Tables.CONFIG.ACCOUNT_ID.eq(accountId.value())).execute());
  }
}
