/*
 * Picks the Be013 records whose summed Be03 readings have reached, or come close to, the
 * frequencies set on their Be01, and turns that selection into Be25 records.
 * gerarServicoPorMedicaoAtingida returns a MultiKeyMap keyed by Be013, with one column med0 to
 * med4 for each counter that qualifies. gerarOSPorMedicoes expects that map. It writes the
 * counters back onto each Be013, groups the records by Ab25 and, in one transaction, creates one
 * numbered Be25 per Ab25 with its Be251 items. It then points the readings at the new Be25.
 */
package sam.business.smr;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be013DAO;
import sam.dao.smr.Be03DAO;
import sam.dao.smr.Be25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab25;
import sam.vo.smr.Be01;
import sam.vo.smr.Be013;
import sam.vo.smr.Be03;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;

public class SMR2014BO extends ProcessoMultitec
{

	/**
	 * The DAOs come from the shared RootDAO factory once per instance and are reused by both
	 * methods.
	 */
	private Be013DAO be013Dao = RootDAO.factory.getBe013DAO();
	private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();
	private Be03DAO be03Dao = RootDAO.factory.getBe03DAO();
	
	/**
	 * 
	 * @param where de qual grupo, ou de qual ativo, apartir deste parametro as medicoes serão buscadas.
	 * @param probpre o percentual de antecipação
	 * @param data do processamento
	 * @return MultiKeyMap
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public MultiKeyMap gerarServicoPorMedicaoAtingida(ParametrosWhere where, Decimal probpre, Date data)
			throws ThreadCanceladaException, Exception, ValidacaoException
	{
		try
		{
			// The column names match the "med"+i keys built below. A Be013 only gets a column for
			// a counter that qualified, so a key may carry fewer than five columns.
			MultiKeyMap be013sAgrupados = new MultiKeyMap("med0, med1, med2, med3, med4");
			Integer med;
			Integer frequencia;
			List<Be013> servicos = be013Dao.findBensPassivosDeServico(where);
			for (Be013 be013Persistent : servicos)
			{
				// Sums the readings of this Be013's Ab25 up to the processing date. Only row 0 of
				// the result is read, and an empty or null result skips the record entirely.
				ListResultSet medicoes = be03Dao.somaMedicoesByBem(be013Persistent.getAb25().getAb25id(), data);
				
				if (medicoes != null && medicoes.size() > 0)
				{
					Be01 be01Persistent = be013Persistent.getBe01();
					// Be01 holds one frequency per counter, indexed 0 to 4. A frequency of zero or
					// less means the counter is not used and is skipped.
					for (int i = 0; i < 5; i++)
					{
						frequencia = 0;
						switch (i) {
						case 0:
							frequencia = be01Persistent.getBe01med0();
							break;
						case 1:
							frequencia = be01Persistent.getBe01med1();
							break;
						case 2:
							frequencia = be01Persistent.getBe01med2();
							break;
						case 3:
							frequencia = be01Persistent.getBe01med3();
							break;
						case 4:
							frequencia = be01Persistent.getBe01med4();
							break;
						}
						if (frequencia > 0)
						{
							// A missing sum counts as zero readings, so that counter only
							// qualifies if probpre is at least 100.
							med =  (medicoes.getInteger(0,"med"+i) == null) ? 0 : medicoes.getInteger(0,"med"+i);
							
							//============================
							//Regra dos calculos!!!!
							Decimal percCumprido = new Decimal(med.intValue()).divide(new Decimal(frequencia.intValue()), Scale.ROUND_34);
							// probPosProc is the percentage of the frequency still remaining. For
							// example, med 80 against frequency 100 gives percCumprido 0.8 and
							// probPosProc (1 - 0.8) * 100 = 20.
							Decimal probPosProc = new Decimal(1).subtract(percCumprido).multiply(new Decimal(100));
							//============================
							
							if (med > frequencia || probpre.compareTo(probPosProc) >= 0)
							{
								// A counter qualifies when its sum passes the frequency or when
								// the remaining percentage is at or below probpre. Using the
								// example above, probpre 25 selects it and probpre 10 does not. A
								// sum equal to the frequency leaves 0 remaining, so it qualifies
								// for any non-negative probpre.
								be013sAgrupados.put(be013Persistent, "med" + i, med);
							}
						}
					}
				}
			}
			// Returns an empty map when nothing qualifies, and gerarOSPorMedicoes rejects an empty
			// map.
			return be013sAgrupados;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * 
	 * @param multiKeyEntidadesResumo as entidades be013 preenchidas com os seus Be01s, Ativos, e Med0 - > Med4
	 * @param date data do processamento
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarOSPorMedicoes(MultiKeyMap multiKeyEntidadesResumo, Date date)
			throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;

		try{
			// Validation runs before the transaction is opened, so a rejected call leaves nothing
			// to roll back.
			if (multiKeyEntidadesResumo == null || multiKeyEntidadesResumo.size() == 0){
				throw new ValidacaoException("Necessário informar ao menos um serviço para geração da O.S.");
			}
			
			// Every save below goes through this one transaction. Any exception undoes all the
			// Be013 updates, orders and reading links together.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			Be25BO serviceBO = ProcessoMultitec.factory.getBe25BO();
			// Groups by Ab25, so several Be013 records for the same Ab25 end up on a single Be25,
			// each contributing its Be01.
			MultiKeyMap agrupadoProcs = new MultiKeyMap("be01s, be03s");
			
			for (Be013 be013Persistent : (Set<Be013>)(Set)multiKeyEntidadesResumo.keySet())
			{
				// Copies the qualifying sums back onto the Be013. It also stamps the processing
				// date as the last maintenance before saving.
				be013Persistent.setBe013med0(multiKeyEntidadesResumo.getValorInteger(be013Persistent, "med0"));
				be013Persistent.setBe013med1(multiKeyEntidadesResumo.getValorInteger(be013Persistent, "med1"));
				be013Persistent.setBe013med2(multiKeyEntidadesResumo.getValorInteger(be013Persistent, "med2"));
				be013Persistent.setBe013med3(multiKeyEntidadesResumo.getValorInteger(be013Persistent, "med3"));
				be013Persistent.setBe013med4(multiKeyEntidadesResumo.getValorInteger(be013Persistent, "med4"));
				be013Persistent.setBe013ultmanut(date);
				be013Dao.saveOrUpdate(be013Persistent);
				
				// Fetches or creates the Be01 list for this Ab25, then stores it back under the
				// same key.
				List<Be01> Be01PersList = (List<Be01>)agrupadoProcs.getValueAt(be013Persistent.getAb25(), "be01s");
				
				if (Be01PersList == null){
					Be01PersList = new ArrayList<Be01>();
				}
				
				Be01PersList.add(be013Persistent.getBe01());
				agrupadoProcs.put(be013Persistent.getAb25(), "be01s", Be01PersList);
				
				List<Be03> ab25be03PersList = (List<Be03>)agrupadoProcs.getValueAt(be013Persistent.getAb25(), "be03s");
				
				if (ab25be03PersList == null){
					ab25be03PersList = new ArrayList<Be03>();
				}
				
				// Collects the Be03 readings of this Ab25 up to the processing date. These
				// readings are linked to the new Be25 once that order is saved.
				for (Be03 ab25be03Persistent : be03Dao.findMedicoesByBem(be013Persistent.getAb25().getAb25id(), date)){
					ab25be03PersList.add(ab25be03Persistent);
				}
				
				agrupadoProcs.put(be013Persistent.getAb25(), "be03s", ab25be03PersList);
			}

			// The next number is read once and incremented locally. With proxNum 120 and three
			// Ab25 keys, the orders get 120, 121 and 122.
			Integer proxNum = be25Dao.findProxNumeroOS();
			
			for (Object chave : agrupadoProcs.keySet())
			{
				Be25 be25Persistent = new Be25();
				Ab25 ab25Persistent = (Ab25)chave;
				// Each Be25 takes the processing date and its time of day, the Ab25 and its Ab20,
				// the origin "SMR2014", zeroed amounts and the logged user's default level.
				be25Persistent.comporEntidade(
						getVariaveisDoSistema().getEmpresaCentralizadora(be25Persistent.getNomeEmpCentralizadora()),
						proxNum, date,
						new Time(date.getTime()), null,	1, ab25Persistent,
						"SMR2014", ab25Persistent.getAb20(),
						null, date.getTime(),
						null, null,
						null, new Decimal(0),
						new Decimal(0), new Decimal(0),
						new Decimal(0), new Decimal(0),	null,
						null, null,
						null, null,
						null, 0,
						MetodosDiversos.getDataUsrUltimaAlteracao(),
						getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				proxNum++;
				
				// Item numbering restarts at 1 for each Be25, with one Be251 per grouped Be01 in
				// the order the Be013 records were visited.
				int i=1;
				for (Be01 be01Persistent : (List<Be01>)agrupadoProcs.getValueAt(chave, "be01s")){
					new Be251().comporEntidade(be25Persistent, i, be01Persistent, be01Persistent.getBe01detalhe(),
							be01Persistent.getBe01preproc(), be01Persistent.getBe01posproc(), be01Persistent.getBe01tempo(),
							null, null, null, null, null);
					i++;
				}
				
				// The order is saved before the readings reference it, so each Be03 points at a
				// persisted Be25.
				serviceBO.gravarOS(be25Persistent, true);
				
				for (Be03 ab25be03Persistent: (List<Be03>)agrupadoProcs.getValueAt(chave, "be03s")){
					ab25be03Persistent.setBe25(be25Persistent);
					be03Dao.saveOrUpdate(ab25be03Persistent);
				}
			}
			
			// The commit happens only after every Ab25 group has been processed.
			RootDAO.commit(transaction);
		}
		catch (Exception e){
			// Rolls back and rethrows the original exception. The finally block still closes the
			// session.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally{
			RootDAO.closeSession(transaction);
		}
	}
}
