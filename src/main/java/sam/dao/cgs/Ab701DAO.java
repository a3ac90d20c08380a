package sam.dao.cgs;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import sam.business.spp.Ba15BO;
import sam.dao.cgs.base.Ab701DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab70;
import cadastro.Ab701;
import sam.vo.batch.Ba15;

public class Ab701DAO extends Ab701DAOBase{

	/**
	 * Recupera as alocacoes liberadas
	 * @param jornada - jornada
	 * @param recurso - recurso
	 * @param posIni
	 * @param calcularParaPassado 
	 * @return alocações liberadas
	 * @throws BancoDadosException
	 */
	public Map<Long, Integer> findAlocacoesLiberadas(long jornada, long recurso, long posIni, boolean calcularParaPassado) throws BancoDadosException{
		Session session = null;
		ResultSetControl rsc = null;
		// Forward mode takes every free position from posIni onward; past mode swaps this for a
		// range ending at posIni.
		String operador = " >= :posIni ";
		String ordem = "";
		if (calcularParaPassado){
			// recua uma posição
			posIni = posIni - 1;
			// Past mode only looks back as far as the current position, so posIni is expected to
			// be at or after "hoje".
			operador = " between :hoje AND :posIni "; 
			ordem = "desc";
		}
		try{
			session = openSession();

			Query sql = session.createQuery("SELECT ab701tempo FROM Ab701 INNER JOIN Ab70 ON ab70id = ab701jornada "
					+"WHERE ab701tempo " + operador
					+" AND ab701jornada = :jornada "
					+getWherePadrao("AND", Ab70.class)+" "
					+"AND ab701tempo not in (SELECT ba15tempo FROM Ba15 WHERE ba15tempo " + operador+ " AND "
					+" ba15recurso = :recurso "
					+getWherePadrao("AND", Ba15.class)+") "
					+"ORDER BY ab701tempo "+ordem
			);
			sql.setParametro("posIni", posIni);
			if (calcularParaPassado)
				sql.setParametro("hoje", Ba15BO.convertHoraEmPosicao(new Date()));
			sql.setParametro("jornada", jornada);
			sql.setParametro("recurso", recurso);
			rsc = sql.getResultSetControl();
			// Keys are ordered the same way as the query rows, ascending forward and descending in
			// past mode, so callers walk the runs in scan direction.
			Map<Long, Integer> alocs = new TreeMap<Long, Integer>(new Comparator() {
				@Override
				public int compare(Object o1, Object o2){
					return ((Long)o1).compareTo((Long)o2)*(calcularParaPassado ? -1 : 1);
				}
			});
			// No free position yields an empty map.
			if (!rsc.next())
				return alocs;
			long tempoInicio = rsc.getLong("ab701tempo");
			int quantidade = 1;
			while (rsc.next()){
				// A run continues while each row is exactly one step further from tempoInicio;
				// e.g. forward rows 10,11,12,15 give runs 10->3 and 15->1.
				if (!rsc.getLong("ab701tempo").equals(calcularParaPassado ? tempoInicio - quantidade : tempoInicio + quantidade)){
					alocs.put(tempoInicio, quantidade);
					tempoInicio = rsc.getLong("ab701tempo");
					quantidade = 1;
				}
				else
					quantidade++;
			}
			// The last run is stored whatever its length, so a final isolated free position is
			// kept just like isolated positions earlier in the scan.
			if (quantidade > 0)
				alocs.put(tempoInicio, quantidade);
			return alocs;
		}
		catch(Exception e){
			throw new BancoDadosException("Erro ao localizar todas as alocações liberadas",e);
		}
		finally{
			// rsc is null when opening the session or the query fails, so it is only closed when
			// it was obtained.
			if (rsc != null)
				rsc.close();
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Usado somente para recuperar os tempos que estão alocados
	 * @param tini - de 
	 * @param tfim - até
	 * @param jornada - jornada
	 * @return lista com tempos alocados
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findTemposByIniFim(Long tini, Long tfim, Long jornada) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab701tempo " +
					"FROM Ab701 " +
					"WHERE ab701tempo BETWEEN :tini AND :tfim " +
					"AND ab701jornada = :jornada " +
					"ORDER BY ab701tempo");
			query.setParametro("tini", tini);
			query.setParametro("tfim", tfim);
			query.setParametro("jornada", jornada);
			return (List<Long>)query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as alocações",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclusão de Jornadas - Exclusão por Horizonte
	 * 
	 * @param posicaoIniDeletar
	 * @param posicaoFimDeletar
	 * @param jornada
	 * @throws BancoDadosException 
	 */
	public void deletarRegistros(Long posicaoIniDeletar, Long posicaoFimDeletar, Long jornada) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs in an explicit transaction so that a failure is rolled back instead
			// of leaving a partial delete.
			session.beginTransaction();
			Query query = session.createQuery
			("DELETE FROM Ab701 " +
					"WHERE ab701tempo " +
					"BETWEEN :posicaoIniDeletar AND :posicaoFimDeletar " +
					"AND ab701jornada = :jornada");
			query.setParametro("jornada", jornada);
			query.setParametro("posicaoIniDeletar", posicaoIniDeletar);
			query.setParametro("posicaoFimDeletar", posicaoFimDeletar);
			query.executeUpdate();
			commit(session);	
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar jornadas", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Utilizado para incluir as jornadas padrao
	 * 
	 * @param jornada	- Jornada 
	 * @param temposBase - tempo que ira replicar a jornada nos outros dias
	 * @param incrementos - incrementos somados a cada tempo base
	 * @throws BancoDadosException
	 */
	public void incluirJornadas(Ab70 jornada, Set<Long> temposBase, List<Integer> incrementos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Every base time is combined with every increment; e.g. bases {100, 200} and
			// increments [0, 24] produce times 100, 124, 200 and 224.
			for (Long tempoBase : temposBase) {
				for (Integer incremento : incrementos) {
					Long tempo = (tempoBase + incremento);
					
					// An existing row for the same jornada and time is reused, so running this
					// again updates rows instead of duplicating them.
					Ab701 ab701 = this.findByUniqueKey(jornada.getAb70id(), tempo);
					
					if(ab701 == null)
						ab701 = new Ab701();
					
					ab701.setAb701tempo(tempo);
					ab701.setAb70(jornada);
					saveOrUpdate(ab701);
				}
			}
			// All generated rows are committed together, and any failure rolls back the whole
			// batch.
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao incluir alocações na jornada " + jornada.getAb70descr(), e);
		}finally{
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Verifica se existe uma jornada neste horário
	 * @param jornada
	 * @param date
	 * @return verdadeiro ou falso	 
	 * @throws BancoDadosException 
	 */
	public boolean hasJornadaInThisTime(Long jornada, Date date) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT AB701ID FROM Ab701 INNER JOIN Ab70 ON ab70id = ab701jornada "
					+"WHERE ab701jornada = :jornada AND ab701tempo = :tempo "+getWherePadrao("AND", Ab70.class));
			query.setParametro("jornada", jornada);
			// The date goes through the same position conversion used to store ab701tempo, so the
			// equality test compares positions, not raw dates.
			query.setParametro("tempo", Ba15BO.convertHoraEmPosicao(date));
			return query.getUniqueResult(MultiSQLType.LONG) != null;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se existe jornada", e);
		}finally{
			RootDAO.closeSession(session);
		}

	}

}
