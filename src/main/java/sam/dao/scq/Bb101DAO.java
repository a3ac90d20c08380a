/*
 * Queries and deletes Bb101 rows, which link a Bb10 record through bb101ficha to an Aa291 field
 * through bb101campo and carry the measured values. The two find methods return a single scalar.
 * deleteByIdsFichas removes the rows for a list of Bb10 ids inside a transaction. The two
 * getEspecificacoes overloads build a joined, ordered query and return it unexecuted for the
 * caller to run. Each method opens its own session and closes it in finally.
 */
package sam.dao.scq;

import java.util.List;

import sam.dao.scq.base.Bb101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Bb101DAO extends Bb101DAOBase {

    public Long findByIdCampoEspecificacaoEmAberto(Long aa291id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only rows whose Bb10 has bb10status 0 count; with setMaxResults(1) the id of the
            // first match is returned when several exist.
            Query query = session.createQuery("SELECT bb101id FROM Bb101 INNER JOIN Bb10 ON bb101ficha = bb10id WHERE bb10status = 0 AND bb101campo = :aa291id");
            query.setParametro("aa291id", aa291id);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar id do campo da ficha de qualidade.", e);
        } finally {
            closeSession(session);
        }
    }
    
    public String findNomeEspecificacaoByIdFicha(Long bb10id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Follows Bb101 to Aa291 to Aa29 and returns the aa29tarefa of one of the record's
            // rows; setMaxResults(1) keeps getUniqueResult to a single value.
            Query query = session.createQuery("SELECT aa29tarefa FROM Bb101 INNER JOIN Aa291 ON bb101campo = aa291id INNER JOIN Aa29 ON aa291tarefa = aa29id WHERE bb101ficha = :bb10id");
            query.setParametro("bb10id", bb10id);
            query.setMaxResults(1);
            return (String) query.getUniqueResult(MultiSQLType.STRING);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o nome da especificação a partir do id da ficha.", e);
        } finally {
            closeSession(session);
        }
    }
    
    public void deleteByIdsFichas(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The transaction is begun before the delete so commit applies it, and the rollback in
            // the catch undoes a partial delete before the error is wrapped.
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bb101 WHERE bb101ficha IN (:bb10ids)");
            query.setParametro("bb10ids", ids);
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar especificações das fichas de inspeção.", e);
        } finally {
            closeSession(session);
        }
    }
    
    public Query getEspecificacoes(List<Long> bb10ids) {
        Session session = null;
        try {
            session = openSession();
            // Rows for several records, sorted by bb10num first and then by the field's
            // aa291ordem, so each record's fields stay together.
            Query query = session.createQuery("SELECT bb10id, bb10num, aa291label, aa291proc, bb101vlrserie, bb101vlrminconf, bb101vlrmaxconf, bb101qtconf, bb101vlrminnconf, bb101vlrmaxnconf, bb101qtnconf, bb101status, bb101just, bb101data, bb101hora FROM BB101 INNER JOIN Bb10 ON bb101ficha = bb10id INNER JOIN Aa291 ON bb101campo = aa291id WHERE bb101ficha IN (:bb10ids) ORDER BY bb10num, aa291ordem");
            query.setParametro("bb10ids", bb10ids);
            return query;
        } finally {
            closeSession(session);
        }
    }
    
    public Query getEspecificacoes(Long bb10id) {
        Session session = null;
        try {
            session = openSession();
            // Single-record variant: it drops bb10num and adds the bb101qtamostra and
            // bb101qttolera columns.
            Query query = session.createQuery("SELECT bb10id, aa291label, aa291proc, bb101vlrserie, bb101vlrminconf, bb101vlrmaxconf, bb101qtconf, bb101vlrminnconf, bb101vlrmaxnconf, bb101qtnconf, bb101qtamostra, bb101qttolera, bb101status, bb101just, bb101data, bb101hora FROM BB101 INNER JOIN Bb10 ON bb101ficha = bb10id INNER JOIN Aa291 ON bb101campo = aa291id WHERE bb101ficha = :idBb10 ORDER BY aa291ordem");
            query.setParametro("idBb10", bb10id);
            return query;
        } finally {
            closeSession(session);
        }
    }
}
