/*
 * Rebuilds accumulated balances from scratch. It deletes the stored Eb01 and Eb02 data, replays
 * each day of entries from the earliest to the latest entry date through the Eb04 business object,
 * then recalculates accumulated balances over all fifth-grade accounts. DATAULTEXENC is moved to
 * one month before the first entry date for that recalculation and set back afterwards. Everything
 * runs in one transaction, so a cancellation or any error also undoes the deletions.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.sgc.Eb04;

public class SGC0602BO extends ProcessoMultitec {

	private Eb01DAO eb01dao = RootDAO.factory.getEb01DAO();
	private Eb02DAO eb02dao = RootDAO.factory.getEb02DAO();
	private Eb02BO eb02bo = ProcessoMultitec.factory.getEb02BO();
	
	private Eb04DAO eb04dao = RootDAO.factory.getEb04DAO();
	private Eb04BO eb04bo = ProcessoMultitec.factory.getEb04BO();
	
	private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
	private Ab21DAO ab21dao = RootDAO.factory.getAb21DAO();
	
	public void recomporAcumulados() throws ValidacaoException, Exception, ThreadCanceladaException {
		Transaction session = null;
		
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			
			// Both validations run before the deletions, so a chart without fifth-grade accounts
			// or an empty entry table leaves stored data untouched.
			List listaContas = ab21dao.findQuintoGrauDoCodigo();
			if (listaContas == null || listaContas.size() == 0)
				throw new ValidacaoException("Não existem contas de 5º Grau no plano de contas");
			
			Date dataMinima = eb04dao.findMinDataLcto();
			if (dataMinima == null)
				throw new ValidacaoException("Nenhum registro encontrado na tabela de lançamentos contábeis.");

			Date dataMaxima = eb04dao.findMaxDataLcto();
			
			Calendar dataCorrente = new GregorianCalendar();
			dataCorrente.setTime(dataMinima);

			Calendar dataMax = new GregorianCalendar();
			dataMax.setTime(dataMaxima);
			
			eb01dao.deleteByEmpresa();
			
			eb02dao.deleteRecomposicao();

			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String titulo = "Período: " + sdf.format(dataCorrente.getTime()) + " a " + sdf.format(dataMax.getTime()) + ". ";
			
			// Each pass checks for cancellation first and advances the current day by one at the
			// end. The loop stops once dateDif between the latest entry date and the current day
			// turns positive.
			while (MetodosDiversos.dateDif(dataMax, dataCorrente, MetodosDiversos.TipoData.DIAS) <= 0) {
				
				if (super.isCancelado())
					throw new ThreadCanceladaException();
			
				super.setMensagem(titulo + "Atualizando lançamentos do dia: " + sdf.format(dataCorrente.getTime()));
				
				List listaMov = eb04dao.findByData(dataCorrente.getTime());
				if (listaMov != null && listaMov.size() > 0) {
					Eb04 eb04 = null;
					for (Object objEB04: listaMov) {
						eb04 = (Eb04) objEB04;
						
						// Shares this process's thread control with the Eb04 business object
						// before each balance update.
						eb04bo.setControleThread(super.getControleThread());
						eb04bo.atualizaSaldos(eb04);
					}
				}
				
				dataCorrente.add(Calendar.DATE, 1);
			}
			
			// The current value is kept so it can be written back after the recalculation below.
			Date dataUltEncExercicio = ab01dao.findOneDateByCcp("DATAULTEXENC", "SGC");
			
			Ab01BO ab01bo = ProcessoMultitec.factory.getAb01BO();
			
			Calendar cal = new GregorianCalendar();
			cal.setTime(dataMinima);
			// Going back one month from the first entry date gives, for example, a date in
			// February for a first entry in March. This value is formatted dd/MM/yyyy, like the
			// restore below.
			cal.add(Calendar.MONTH, -1);
			ab01bo.atualizarParametro("DATAULTEXENC", "SGC", sdf.format(cal.getTime()));
			
			super.setMensagem("Aguarde... Atualizando acumulados contábeis");
			
			String ctaProvisoria = ab01dao.findOneStringByCcp("CTAPROVISORIA", "SGC");


			boolean depuracao = ab01dao.findOneDecimalByCcp("PROCESSARDRE", "SGC").intValue() == 1;
			
			// Mode 1 is used with the full list of fifth-grade accounts, unlike the
			// parameter-driven mode chosen in the destination update.
			eb02bo.atualizaAcumuladoContabil(ctaProvisoria, listaContas, 1, depuracao);
			
			// Puts back the value read before the replay, so the temporary date does not remain
			// after commit.
			ab01bo.atualizarParametro("DATAULTEXENC", "SGC", sdf.format(dataUltEncExercicio));

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
