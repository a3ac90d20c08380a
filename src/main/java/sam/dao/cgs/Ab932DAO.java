package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab932DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab932;

public class Ab932DAO extends Ab932DAOBase {

    /**
     * Retorna objetos de Ab932 de acordo com o idEvento(ab932eve) passado por
     * parâmetro
     *
     * @param idEvento Identificador do evento
     * @return Lista de objetos de Ab932
     */
    public List<Ab932> findByEventoAndEmpresa(Long idEvento) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // No standard or company filter is applied here.
            final Query query = session.createQuery("SELECT * FROM Ab932 WHERE ab932eve = :idAb93");
            query.setParametro("idAb93", idEvento);

            final List<Ab932> listComposicoes = query.getList(MultiSQLType.ENTIDADE);
            return listComposicoes;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar composição por evento e empresa.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma Query com a composição dos eventos. Id do evento, coeficiente
     * de valor e código, nome, tipo e unidade do evento da composição.
     *
     * @param idEventos lista de ids de eventos para filtrar a Query
     * @return Objeto Query com os dados necessaŕios para a impressão
     */
    public Query findEventosDaComposicaoByRelatorio(List<Long> idEventos) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Colunas resultantes da consulta
            String ab93eve = " ab93eve.ab93id as ab932eve,";
            String ab932cv = " ab932.ab932cv as ab932cv,";

            String ab93codigo = " ab93comp.ab93codigo as ab93codigo,";
            String ab93nome = " ab93comp.ab93nome as ab93nome,";
            String ab93tipo = " ab93comp.ab93tipo as ab93tipo,";
            String ab93unid = " ab93comp.ab93unid as ab93unid";

            // Ab93 is joined twice: ab93eve is the composed event and ab93comp is each component
            // of its composition.
            final Query query = session.createQuery(
                    "SELECT" + ab93eve + ab932cv + ab93codigo + ab93nome + ab93tipo + ab93unid
                    + " FROM Ab932 ab932"
                    + " INNER JOIN Ab93 ab93eve ON ab93eve.ab93id = ab932.ab932eve"
                    + " INNER JOIN Ab93 ab93comp ON ab93comp.ab93id = ab932.ab932evecomp"
                    + " WHERE ab93eve.ab93id IN (:idsAb93) "
                    + " ORDER BY ab93eve.ab93codigo, ab93comp.ab93codigo");

            // The whole list is bound to the IN clause; an empty list may give an invalid IN ()
            // depending on the driver.
            query.setParametro("idsAb93", idEventos);

            // The query is returned after the finally block has already closed its session, and no
            // catch wraps errors here.
            return query;
        } finally {
            closeSession(session);
        }
    }
}
