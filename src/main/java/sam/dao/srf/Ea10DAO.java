/*
 * Reads Ea10 lote rows, usually joined with their Ea101 pedido links and related records. Each
 * method opens a session, builds SQL with the default filter from getWherePadrao appended, binds
 * parameters and closes the session in finally. Results come back as an entity, a ListResultSet, a
 * list of ids or a Decimal sum. getLotesAndLctos instead returns the prepared Query without
 * running it.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.srf.base.Ea10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea10;

/**
 * DAO (DATA ACCESS OBJECT) PARA CLASSE ENTIDADE Ea10
 *
 */
public class Ea10DAO extends Ea10DAOBase {

    /**
     * The fetch joins load the lote together with its Ea101 links and each link's ea1011s, so one
     * query fills the whole tree. The lote must also pass the default filter, or nothing is found.
     */
    @Custom(projeto = "Baby Roger")
    public Ea10 findById(Long idLote) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query;
            query = session.createQuery("SELECT * FROM Ea10 ea10 "
                    + "LEFT JOIN FETCH ea10.ea101s ea101 "
                    + "LEFT JOIN FETCH ea101.ea1011s ea1011 "
                    + "WHERE ea10.ea10id = :idLote " + getWherePadrao("AND"));
            query.setParametro("idLote", idLote);
            return (Ea10) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lote de pedidos - Ea10.", e);
        } finally {
            closeSession(session);
        }
    }

    @Custom(projeto = "Baby Roger")
    public ListResultSet findByEmpresa() throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            return session.createQuery("SELECT ea10id, ea10lote, ea10data, ab15faturaidm FROM Ea10 "
                    + "INNER JOIN Ab15 ON ea10tipo = ab15id " 
                    + getWherePadrao("WHERE") + "ORDER BY ea10data DESC, ea10lote")
                    .getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lotes de pedidos na tabela Ea10.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * BETWEEN includes both dates. The where object both adds its conditions to the SQL text and
     * binds their values through setParametrosWhere, so both calls are needed for the placeholders
     * it adds to be filled.
     */
    public List<Long> findBetweenLoteAndData(ParametrosWhere where, Date dataInicial, Date dataFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea10id FROM Ea10 "
                    + "WHERE ea10data BETWEEN :dataInicial AND :dataFinal "
                    + where.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametrosWhere(where);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lotes de pedidos por intervalo de lote e data.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Sums column ea10vlr<sufixoVlr> over the vehicle's lotes that belong to the grouped
     * companies; for example, a suffix of 2 sums ea10vlr2. The subquery leaves out any lote
     * holding a pedido with ea01pedatend 1 or 2 from those companies. The same company list is
     * bound to both IN clauses.
     */
    public Decimal findSomaValorByVeiculoANDEmpresasAgrupadas(Long idVeiculo, Integer sufixoVlr) throws BancoDadosException {
        Session session = null;
        try {            
            List empresasAgrupadas = getEmpresasAgrupadas("GA");
            // With no grouped companies the sum is 0, and the method returns before any session is
            // opened.
            if (empresasAgrupadas == null || empresasAgrupadas.size() == 0) {
                return new Decimal(0);
            }

            session = openSession();
            Query query = session.createQuery("SELECT SUM(ea10vlr" + sufixoVlr + ") As valorTotal FROM Ea10 "
                    + "WHERE ea10veiculo1 = :idAa85 "
                    + "AND ea10empresa IN (:idsEmpresasAgrupadas) "
                    + "AND ea10id NOT IN (SELECT ea101lote FROM Ea101 INNER JOIN Ea01 ON ea101pedido = ea01id WHERE ea01pedatend IN (1,2) AND ea01empresa IN (:idsEmpresasAgrupadas)) ");
            query.setParametro("idAa85", idVeiculo);
            query.setParametro("idsEmpresasAgrupadas", empresasAgrupadas);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM gives null when no lote matches, which is returned as 0.
            return uniqueResult != null ? uniqueResult : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar valor dos lotes por id da transportadora independente da empresa.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Builds the query for a report that joins lotes, their pedidos, customer and delivery
     * addresses, carrier and vehicle. Carrier, CEP, município and vehicle use left joins, so
     * missing values come back as null. Rows are ordered by lote number, then sequence. The Query
     * is returned unexecuted. There is no catch, so errors from openSession or createQuery reach
     * the caller unwrapped.
     */
    public Query getLotesAndLctos(Long[] idsLotes) {
        Session session = null;
        try {
            session = openSession();
            String wherePadrao = getWherePadrao("AND");
            Query query = session.createQuery("SELECT ea10.*, "
                    + "transpAa80.aa80na as naTransp, transpAb80.ab80codigo as codTransp, "
                    + "transpAa80.aa80endereco as enderecoTransp, transpAa80.aa80numero as numeroTransp, transpAa80.aa80bairro as bairroTransp, "
                    + "transpAa80.aa80complem as complemTransp, transpAa80.aa80ddd as dddTransp, transpAa80.aa80fone as foneTransp, "
                    + "munTransp.aa601nome as municipioTransp, ufTransp.aa60uf as estadoTransp, "
                    + "ea101seq, ab15codigo, ea01id, ea01tipo, ea01num, ab80.ab80codigo as codCli, aa80.aa80na as naCli, "
                    + "ea012eendereco, ea012enumero, ea012ebairro, munE.aa601nome as munEntrega, cepE.aa62cep as cepEntrega, "
                    + "ea012endereco, ea012numero, ea012bairro, cep.aa62cep as cep, mun.aa601nome as municipio, "
                    + "ea101vlr1 As loteTotal1, ea101vlr2 As loteTotal2, ea101vlr3 As loteTotal3, "
                    + "aa85placa, aa85ufplaca "
                    + "FROM Ea10 "
                    + "INNER JOIN Ea101 ON ea101lote = ea10id "
                    + "LEFT JOIN Ab80 as transpAb80 ON transpAb80.ab80id = ea10transp "
                    + "LEFT JOIN Aa80 as transpAa80 ON transpAa80.aa80id = transpAb80.ab80ent "
                    + "INNER JOIN Ea01 ON ea01id = ea101pedido "
                    + "INNER JOIN Ab15 ON ab15id = ea10tipo "
                    + "INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent "
                    + "INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN AA62 as cepE ON cepE.aa62id = ea012ecep "
                    + "LEFT JOIN AA62 as cep ON cep.aa62id = ea012cep "
                    + "LEFT JOIN AA601 as munE ON munE.aa601id = ea012emunicipio "
                    + "LEFT JOIN AA601 as mun ON mun.aa601id = ea012municipio "
                    + "LEFT JOIN Aa601 as munTransp ON transpAa80.aa80municipio = munTransp.aa601id "
                    + "LEFT JOIN Aa60 as ufTransp ON munTransp.aa601uf = ufTransp.aa60id "
                    + "LEFT JOIN Aa85 ON ea10veiculo1 = aa85id "
                    + "WHERE ea10id IN (:idsLotes) " + wherePadrao + " "
                    + "ORDER BY ea10lote, ea101seq");
            query.setParametro("idsLotes", idsLotes);
            return query;
        } finally {
            closeSession(session);
        }
    }
}
