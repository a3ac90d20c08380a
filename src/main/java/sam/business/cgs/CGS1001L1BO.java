/*
 * Builds a day-by-day report of the time allocated to one Ab70 resource between two dates and
 * fills CGS1001L1R1 from it. For each day it turns the day's bounds into Ba15BO positions and
 * fetches that day's times from Ab701DAO. It converts them into an allocation string and an hour
 * total and adds one row; days with no times produce no row.
 */
package sam.business.cgs;

import java.sql.Time;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.spp.Ba15BO;
import sam.dao.cgs.Ab701DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import cadastro.Ab70;

public class CGS1001L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Calendar dataInicio, Calendar dataFim, Ab70 recurso, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Ab701DAO ab701DAO = RootDAO.factory.getAb701DAO();

		MultiMap multiMap = new MultiMap("ab70codigo, ab70descr, alocacao, qtdHoras, data, semana");

		// Changes the caller's Calendar objects: the start moves to midnight and the end to 23:59,
		// so the last day's start still compares as not after the end, and dataInicio finishes one
		// day past dataFim.
		dataInicio.set(Calendar.HOUR_OF_DAY, 00);
		dataInicio.set(Calendar.MINUTE, 00);
		dataFim.set(Calendar.HOUR_OF_DAY, 23);
		dataFim.set(Calendar.MINUTE, 59);

		while (dataInicio.compareTo(dataFim) <= 0) {

			try {
				long posInicio = Ba15BO.convertHoraEmPosicao(dataInicio);

				dataInicio.add(Calendar.DATE, 1);

				long posFim = Ba15BO.convertHoraEmPosicao(dataInicio) - 1; // -1 pois retorna a posição seguinte a considerada

				dataInicio.add(Calendar.DATE, -1);

				List listTempo = ab701DAO.findTemposByIniFim(posInicio, posFim, recurso.getAb70id());

				// continue still advances the day through the finally block; without that block
				// the loop would repeat the same day forever.
				if (listTempo.size() == 0) {
					continue;
				}

				String alocacao = Ba15BO.convertListTempoEmStringAlocacao(listTempo, posInicio);

				Time qtdHoras = Ba15BO.convertStringAlocacaoEmQtdHoras(alocacao);

				// Spaces in the allocation string become underscores, and the values follow the
				// column order given to the MultiMap.
				multiMap.addRow(recurso.getAb70codigo(), recurso.getAb70descr(), alocacao.replace(" ", "_"), qtdHoras, dataInicio.getTime(), getDiaSemana(dataInicio.get(Calendar.DAY_OF_WEEK)));
			} finally {
				dataInicio.add(Calendar.DATE, 1);
			}
		}

		return ReportUtils.fillReport(ReportUtils.getReport("CGS1001L1R1.jasper"), parameters, new MultitecDataSource(new MultiMapDataSet(multiMap), getControleThread()));
	}
	
	/**
	 * Maps a Calendar day-of-week constant to a three-letter Portuguese abbreviation, or to an
	 * empty string for any other value.
	 */
	private String getDiaSemana(int diaSemana) {
		
		switch (diaSemana) {
			case Calendar.SUNDAY: {
				return "Dom";
			}
			case Calendar.MONDAY: {
				return "Seg";
			}
			case Calendar.TUESDAY: {
				return "Ter";
			}
			case Calendar.WEDNESDAY: {
				return "Qua";
			}
			case Calendar.THURSDAY: {
				return "Qui";
			}
			case Calendar.FRIDAY: {
				return "Sex";
			}
			case Calendar.SATURDAY: {
				return "Sab";
			}
			default: {
				return "";
			}
		}
	}
}
