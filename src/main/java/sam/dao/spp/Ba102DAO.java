/*
 * Sums and lists the produced quantities recorded in Ba102 against production documents through
 * ba102docprod. The two sum methods return a Decimal and turn the null that SUM yields over no
 * rows into 0. The listing method builds a parameterised query for one document type over a date
 * range and returns it unexecuted. Each method opens its own session and closes it in finally.
 */
package sam.dao.spp;

import java.util.Date;

import sam.dao.spp.base.Ba102DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;

public class Ba102DAO extends Ba102DAOBase {

    /**
     * Localiza a quantidade produzida por item,
     * de acordo com documento de produção não concluído.
     */
    public Decimal findQuantidadeProduzidaByIdItem(Long idItem) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Reaches the item through the document's component (ba10comp to Ab76 to ab76item). It
            // counts only documents with ba10stat below 3 and no cancellation date, and sums
            // across all such documents at once.
            Query query = session.createQuery("SELECT SUM(ba102qt) "
                    + "FROM Ba102 "
                    + "INNER JOIN Ba10 ON ba102docprod = ba10id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "WHERE ab76item = :idItem AND ba10stat < 3 AND ba10cancdata IS NULL "
                    + getWherePadrao("AND", Ba10.class));
            query.setParametro("idItem", idItem);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no matching rows is null, and that case returns 0 instead of null.
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a quantidade produzida de documento de produção não concluído.", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza a quantidade produzida
     * por documento de produção.
     */
    public Decimal findQuantidadeProduzidaByDocProd(Long idDocProd) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // There is no join and getWherePadrao is not applied here, so every Ba102 row of the
            // document counts, whatever the document's status.
            Query query = session.createQuery("SELECT SUM(ba102qt) "
                    + "FROM Ba102 "
                    + "WHERE ba102docprod = :idDocProd ");
            query.setParametro("idDocProd", idDocProd);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a quantidade produzida por documento de produção.", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza a produção efetuada pelo tipo (Tipo de Documento) e data.
     *
     * @return A consulta montada com os parâmetros informados.
     */
    public Query getProducaoEfetuadaByTipoBetweenData(
            Long idTipo,
            Integer mps,
            ParametrosWhere where,
            Date dataInicial,
            Date dataFinal,
            int ordem) {

        Session session = null;
        try {
            session = openSession();

            // ordem 0 sorts by production date. Any other value sorts by ab50mps, then item code.
            // ba10num is always the last sort key.
            String ordenacao = ordem == 0 ? "ba102data" : "ab50mps, ab50codigo";

            // total is quantity times ba10realunit; 3 units at 12.50 give 37.50. BETWEEN includes
            // both dates. The where fragment sits between two fixed AND clauses, so it must be a
            // complete condition.
            Query query = session.createQuery(
                    "SELECT ba102data, ab15codigo, ba10num, ab50mps, ab50codigo, aa50na, ab50umu, ba102qt, (ba102qt * ba10realunit) AS total, ba10realunit "
                    + "FROM Ba102 "
                    + "INNER JOIN Ba10 ON ba102docprod = ba10id "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND ab50mps = :mps "
                    + "AND " + where
                    + " AND ba102data BETWEEN :dataInicial AND :dataFinal "
                    + getWherePadrao("AND", Ba10.class)
                    + " ORDER BY " + ordenacao + ", ba10num");

            query.setParametro("idTipo", idTipo);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);

            // Returns the query with every parameter bound but not run. There is no catch block,
            // so exceptions raised while building it reach the caller without being wrapped.
            return query;

        } finally {
            closeSession(session);
        }
    }
}
