/*
 * Records a worker's leave and return, and can remove the leave found for a worker. With novo true
 * it creates an Fb02 leave record and an Fc01 entry open until a far-off end date; with novo false
 * the date and reason parameters are the return date and return reason, the found Fb02 is
 * completed, the matching Fc01 is closed the day before the return, and for a long enough leave
 * one-year Fb10 periods marked as lost are created. Each method runs in a single transaction that
 * is rolled back and rethrown on any failure.
 */
package sam.business.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;
import cadastro.Ab83;
import cadastro.Ab95;
import sam.vo.sca.Fc01;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;

public class SFP0201BO extends ProcessoMultitec
{
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	private Fc01DAO fc01dao = RootDAO.factory.getFc01DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();

	/**
	 * Grava afastamentos e retornos
	 * 
	 * @param trabalhador
	 * @param fb02dtsai
	 * @param motivoAfastamento
	 * @param fb02at
	 * @param cid
	 * @param fb02diasafast
	 * @param fb02medico
	 * @param fb02oc
	 * @param fb02nioc
	 * @param fb02ufoc
	 * @param fb02motivo
	 * @param fb02obs
	 * @param novo
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarAfastamentosRetornos(Ab83 trabalhador, Date fb02dtsai, Ab95 motivoAfastamento, Integer fb02at, String cid, Integer fb02diasafast, String fb02medico, Integer fb02oc, String fb02nioc, String fb02ufoc, String fb02motivo, String fb02obs, boolean novo) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;

		try
		{
			super.setMensagem("Gravando afastamentos.");
			
			tr = super.openTransaction();
			tr.beginTransaction();
			
			Fb02 atestado = null;
			Fc01 fc01 = null;
			
			// December 31, 2099 (months count from 0) with the current time of day; it is the end
			// date of a still-open Fc01 and is also passed to the Fc01 lookups.
			Calendar at = new GregorianCalendar();
			at.set(Calendar.DAY_OF_MONTH, 31);
			at.set(Calendar.MONTH, 11);
			at.set(Calendar.YEAR, 2099);
			
			if(novo)
			{
				atestado = new Fb02();
				atestado.setAb83(trabalhador);
				atestado.setFb02dtsai(fb02dtsai);
				atestado.setAb95ByFb02ma(motivoAfastamento);
				atestado.setFb02at(fb02at);
				atestado.setFb02cid(cid);
				atestado.setFb02diasafast(fb02diasafast);
				atestado.setFb02medico(fb02medico);
				atestado.setFb02oc(fb02oc);
				atestado.setFb02nioc(fb02nioc);
				atestado.setFb02ufoc(fb02ufoc);
				atestado.setFb02motivo(fb02motivo);
				atestado.setFb02obs(fb02obs);
				atestado.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(atestado.getNomeEmpCentralizadora()));
				atestado.setFb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
				atestado.setFb02nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				fc01 = new Fc01();
				fc01.setAb83(trabalhador);
				fc01.setFc01dti(fb02dtsai);
				fc01.setFc01dtf(at.getTime());
				fc01.setFc01sit(2);
				// The leave reason is dereferenced, so it cannot be null for a new leave.
				fc01.setFc01descr(motivoAfastamento.getAb95nome());
				fc01.setAb95(motivoAfastamento);
				fc01.setFc01aplic(0);
				fc01.setAb041(motivoAfastamento.getAb041());
				fc01.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(atestado.getNomeEmpCentralizadora()));
				fc01.setFc01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				fc01.setFc01nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			}
			else
			{
				// Here fb02dtsai carries the return date and motivoAfastamento the return reason,
				// applied to the Fb02 found for the worker.
				atestado = fb02dao.findFb02UltimoAfastamentoByIdTrabalhador(trabalhador.getAb83id());
				
				if(atestado == null)
					throw new ValidacaoCadastroException("O registro de afastamento não foi encontrado.");
				
				atestado.setFb02dtret(fb02dtsai);
				atestado.setAb95ByFb02mr(motivoAfastamento);
				atestado.setFb02obs(fb02obs);
				
				// Day before the return, the last day away: a return on 10 March gives 9 March,
				// used as the Fc01 end and as the cut-off of the last lost period.
				Calendar afast = new GregorianCalendar();
				afast.setTime(fb02dtsai);
				afast.add(Calendar.DAY_OF_MONTH, -1);
				
				// Finding the Fc01 needs the still-open end date and the leave's reason; if it is
				// not found it stays null and is passed to saveOrUpdate that way.
				fc01 = fc01dao.findFc01ByDataAndTrabalhadorAndAfastamento(trabalhador.getAb83id(), atestado.getFb02dtsai(), at.getTime(), atestado.getAb95ByFb02ma().getAb95id());
				
				if(fc01 != null)
					fc01.setFc01dtf(afast.getTime());
				
				// Forfeited periods are only created when the leave's reason has ab95atualpa = 1
				// and ab95pagarfer = 0.
				if(atestado.getAb95ByFb02ma().getAb95atualpa() == 1 && atestado.getAb95ByFb02ma().getAb95pagarfer() == 0)
				{
					// The leave length is measured from the departure date to the day before the
					// return, in days as dateDif computes them.
					if(MetodosDiversos.dateDif(atestado.getFb02dtsai(), afast.getTime(), TipoData.DIAS) >= 180)
					{
						Calendar dtAquisitivo = new GregorianCalendar();
						Fb10 feriasUltimoCalculo = fb10dao.findFb10UltimoCalculoByIdTrabalhadorAndTipoFerias(trabalhador.getAb83id(), 1);
						
						if(feriasUltimoCalculo != null)
						{
							// With an earlier holiday record, the next period starts the day
							// after its fb10paf; with none, at the admission date.
							dtAquisitivo.setTime(feriasUltimoCalculo.getFb10paf());
							dtAquisitivo.add(Calendar.DAY_OF_MONTH, 1);
						}
						else
						{
							dtAquisitivo.setTime(trabalhador.getAb83dtadmis());
						}
						
						// Builds consecutive one-year periods from dtAquisitivo until it reaches
						// the return date; each period ends one day before the same date a year
						// later, or on the day before the return if that comes first. With a start
						// of 1 March 2020 and a return on 15 September 2021 this gives 1 March
						// 2020 to 28 February 2021 and 1 March 2021 to 14 September 2021, assuming
						// dateDif is positive when its second date is later.
						while(MetodosDiversos.dateDif(dtAquisitivo.getTime(), fb02dtsai, TipoData.DIAS) > 0)
						{
							Date pai = dtAquisitivo.getTime();
							
							dtAquisitivo.add(Calendar.YEAR, 1);
							dtAquisitivo.add(Calendar.DAY_OF_MONTH, -1);
							
							Date paf = (MetodosDiversos.dateDif(dtAquisitivo.getTime(), fb02dtsai, TipoData.DIAS) > 0 ? dtAquisitivo.getTime() : afast.getTime()); 
							
							// Moves the start to the day after this period's end, which is where
							// the next period begins.
							dtAquisitivo.add(Calendar.DAY_OF_MONTH, 1);
							
							// All day counts and values are zero, and the period end also fills
							// fb10dtferias, fb10pgi and fb10pgf; fb10tipocalc 1 matches the type
							// used to look up the last calculation.
							Fb10 feriasPP = new Fb10();
							feriasPP.setAb83(trabalhador);
							feriasPP.setFb10dtferias(paf);
							feriasPP.setFb10tipocalc(1);
							feriasPP.setFb10perabono(0);
							feriasPP.setFb10base13sal(0);
							feriasPP.setFb10fthoras(0);
							feriasPP.setFb10ftdias(new Decimal(0));
							feriasPP.setFb10afastdias(new Decimal(0));
							feriasPP.setFb10diasdireito(0);
							feriasPP.setFb10diasadiant(0);
							feriasPP.setFb10diasferias(0);
							feriasPP.setFb10diasabono(0);
							feriasPP.setFb10diaslr(0);
							feriasPP.setFb10pai(pai);
							feriasPP.setFb10paf(paf);
							feriasPP.setFb10pgi(paf);
							feriasPP.setFb10pgf(paf);
							feriasPP.setFb10vlrmr(new Decimal(0));
							feriasPP.setFb10obs("Período perdido por afastamento.");
							feriasPP.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(feriasPP.getNomeEmpCentralizadora()));
							feriasPP.setFb10du(MetodosDiversos.getDataUsrUltimaAlteracao());
							feriasPP.setFb10nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
							
							fb10dao.saveOrUpdate(feriasPP);
						}
					}
				}
			}
			
			// Saved after the branch so the new or completed Fb02 and its Fc01 go into the same
			// commit.
			fb02dao.saveOrUpdate(atestado);
			fc01dao.saveOrUpdate(fc01);

			RootDAO.commit(tr);
		}
		catch (Exception ex)
		{
			RootDAO.rollback(tr);
			throw ex;
		}
		finally
		{
			RootDAO.closeSession(tr);
		}
	}
	
	/**
	 * Exclui o afastamento
	 * 
	 * @param trabalhador
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirAfastamento(Ab83 trabalhador) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tr = null;

		try
		{
			super.setMensagem("Excluindo afastamentos.");
			
			tr = super.openTransaction();
			tr.beginTransaction();
			
			// With no leave found nothing is deleted and the empty transaction is still committed.
			Fb02 atestado = fb02dao.findFb02UltimoAfastamentoByIdTrabalhador(trabalhador.getAb83id());
			
			if(atestado != null)
			{
				if(super.isCancelado())
					throw new ThreadCanceladaException();

				// Built the same way as in gravarAfastamentosRetornos, so the lookup searches with
				// the same far-off end date an open Fc01 was saved with.
				Calendar at = new GregorianCalendar();
				at.set(Calendar.DAY_OF_MONTH, 31);
				at.set(Calendar.MONTH, 11);
				at.set(Calendar.YEAR, 2099);
				
				Fc01 fc01 = fc01dao.findFc01ByDataAndTrabalhadorAndAfastamento(trabalhador.getAb83id(), atestado.getFb02dtsai(), at.getTime(), atestado.getAb95ByFb02ma().getAb95id());
				
				// The Fc01 is removed only when found; the Fb02 is deleted either way.
				if(fc01 != null)
					fc01dao.delete(fc01);
				
				fb02dao.delete(atestado);
			}
			
			RootDAO.commit(tr);
		}
		catch (Exception ex)
		{
			RootDAO.rollback(tr);
			throw ex;
		}
		finally
		{
			RootDAO.closeSession(tr);
		}
	}
}
