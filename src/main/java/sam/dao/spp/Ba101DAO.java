/*
 * Reads and updates Ba101 rows, the processes of a production document (ba101docprod), which can
 * also point to a sub-document through ba101subdoc. Each read opens a session, runs one query and
 * closes it. Changing ba101subdoc runs in a transaction that is committed on success and rolled
 * back on failure. The single-id overload of that update passes its id to the set-based one.
 * Failures are rethrown as BancoDadosException.
 */
package sam.dao.spp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;

public class Ba101DAO extends Ba101DAOBase {

    public ListResultSet getDadosIdmOs(Long tipo, ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();

            // qtdeMultiplicada is the process quantity per unit times the document quantity; for
            // example ba101qtprop 2.5 with ba10qta 4 gives 10. The ab50cta and ab50cta2 columns
            // follow ab50.* as the constant 0, and pagina is always 1.
            Query query = session.createQuery("SELECT ab73descr, BA101.*, (BA101.ba101qtprop * BA10.ba10qta) As qtdeMultiplicada, ab73codigo, ab50.*, 0 as ab50cta, "
                    + "0 as ab50cta2, aa50.*, 1 as pagina "
                    + " FROM Ba101 "
                    + " INNER JOIN Ba10 ON ba10id = ba101docprod\t "
                    + "INNER JOIN Ab73 ON ab73id = ba101proc\t "
                    + "INNER JOIN Ab50 ON ab50id = ba101item "
                    + " INNER JOIN Aa50 ON aa50id = ab50item  "
                    + "WHERE ba10tipo = :tipo AND " + where + getWherePadrao("AND", Ba10.class)
                    + " ORDER BY ba101docprod, ab73codigo");

            query.setParametro("tipo", tipo);
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do SUB-IDM(BA101).", e);

        } finally {
            closeSession(session);
        }
    }

    public List<Ba101> findByDocumentos(Set<Long> idsDocumentos) throws BancoDadosException {
        Session session = null;
        List<Ba101> list = null;
        try {
            session = openSession();
            // Loads full entities for the processes of all the given documents. They are sorted by
            // document type and number, then level descending, sequence, previous sequence,
            // advance descending, last-process flag, process code and item code. The list stays
            // null only when the query throws, and in that case the exception is rethrown.
            Query query = session.createQuery("SELECT * FROM Ba101 "
                    + "INNER JOIN Ab73 ON ab73id = ba101proc "
                    + "INNER JOIN Ba10 ON ba10id = ba101docprod "
                    + "INNER JOIN Ab50 ON ab50id = ba101item "
                    + "WHERE ba101docprod IN (:idsDocumentos) " + getWherePadrao("AND", Ba10.class) +
                    " ORDER By ba10tipo, ba10num, ba101nivel desc, ba101seq, ba101seqant, ba101adiantamento desc, ba101ultproc, ab73codigo, ab50codigo");
            query.setParametro("idsDocumentos", idsDocumentos);
            list = query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar processos a partir dos documentos.", e);
        } finally {
            closeSession(session);
        }

        return list;
    }

    public List<Long> findDocsProdBySubDoc(Long idSubDoc) {
        Session session = null;

        try {
            session = openSession();

            // Returns the document id of every process linked to the sub-document. There is no
            // DISTINCT, so a document with several such processes appears once per process.
            Query query = session.createQuery("SELECT ba101docprod FROM Ba101 WHERE ba101subdoc = :idBa111 ORDER BY ba101docprod ");
            query.setParametro("idBa111", idSubDoc);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os documentos de produção atendidos pelo sub-documento.", e);

        } finally {
            closeSession(session);
        }
    }

    public List<Integer> findNumsDocsProdByIdsSubDocs(List<Long> idsSubDocs) {
        Session session = null;

        try {
            session = openSession();

            // DISTINCT collapses the numbers, so each document number appears once even when many
            // processes of several sub-documents point to it.
            Query query = session.createQuery("SELECT DISTINCT ba10num FROM Ba101 "
                    + "INNER JOIN Ba10 ON ba101docprod = ba10id "
                    + "WHERE ba101subdoc IN (:ba111ids) ORDER BY ba10num");
            query.setParametro("ba111ids", idsSubDocs);

            return query.getList(MultiSQLType.INTEGER);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os números dos documentos de produção a partir dos ids dos sub-documentos.", e);

        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findBySubDoc(Long idSubDoc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Returns, per process of the sub-document, the document id, the document quantity and
            // the process proportion. These are the two factors of qtdeMultiplicada in
            // getDadosIdmOs.
            Query query = session.createQuery("SELECT ba10id, ba10qta, ba101qtprop "
                    + "FROM Ba101 INNER JOIN Ba10 ON ba101docprod = ba10id WHERE ba101subdoc = :idBa111 "
                    + getWherePadrao("AND", Ba10.class));
            query.setParametro("idBa111", idSubDoc);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar processos a partir do sub-documento informado.", e);

        } finally {
            closeSession(session);
        }
    }

    public void updateSubDocumento(Set<Long> idsProcessos, Long idSubDoc) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // Points every listed process at the same sub-document in one statement, so either all
            // of them change or none do.
            Query query = session.createQuery("UPDATE Ba101 SET ba101subdoc = :idSubDoc WHERE ba101id IN (:idsProc)");
            query.setParametro("idSubDoc", idSubDoc);
            query.setParametro("idsProc", idsProcessos);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao alterar o sub-documento de produção informado no processo (Ba101).", e);
        } finally {
            closeSession(session);
        }
    }

    public void updateSubDocumento(Long idProcesso, Long idSubDoc) throws BancoDadosException {
        // Puts the single id into a one-element set, so the update, transaction and error handling
        // exist only in the set version.
        Set ids = new HashSet();
        ids.add(idProcesso);

        updateSubDocumento(ids, idSubDoc);
    }
}
