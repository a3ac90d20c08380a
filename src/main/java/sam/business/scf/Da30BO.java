package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da301DAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.scf.Da30;
import sam.vo.scf.Da301;
import sam.vo.scf.Da304;

/**
 * Builds the due-date schedule for active contracts within a period.
 */
public class Da30BO extends ProcessoMultitec {
	// DAOs
	private Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
	private Da301DAO da301Dao = RootDAO.factory.getDa301DAO();
	private Da304DAO da304Dao = RootDAO.factory.getDa304DAO();

	/**
	 * Efetua a montagem das datas de vencimento programadas para o contrato.
	 */
	public MultiKeyMap gerarVencimentos(ParametrosWhere where, Date dataInicio, Date dataFim, int tipo, boolean ajustarFimDeSemana, boolean previsao,
			boolean ignorarVigencia) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {

			// Each entry is keyed by contract code plus original due date, so the same date
			// produced twice for one contract overwrites the earlier entry.
			MultiKeyMap mapVencimentos = new MultiKeyMap("da30, vctoOrigem, novoVcto, valor, motivo");

			// Organiza somente os vencimentos de contratos ativos
			for (final Da30 contrato : da30Dao.findContratosAtivosByBetweenCodigo(tipo, where, dataInicio, dataFim)) {
				super.setMensagem("Gerando vencimentos para o contrato: " + contrato.getDa30codigo());
				// Gera os vencimentos para o contrato do periodo especificado
				gerarVencimentos(mapVencimentos, contrato, dataInicio, dataFim, ajustarFimDeSemana, previsao, ignorarVigencia);
			}

			return mapVencimentos;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Efetua a montagem das datas de vencimento programadas para o contrato.
	 */
	@SuppressWarnings("unchecked")
	private MultiKeyMap gerarVencimentos(MultiKeyMap mapVencimentos, Da30 da30, Date dataInicio, Date dataFim, boolean ajustarFimDeSemana, boolean previsao,
			boolean ignorarVigencia) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// Vencimentos Fixos
			if (da30.getDa301s() != null && da30.getDa301s().size() > 0) {
				Calendar calendar = new GregorianCalendar();
				for (Da301 da301 : da301Dao.findVctosFixosByPeriodo(da30.getDa30id(), dataInicio, dataFim)) {
					if (!dataEstaDentroPeriodo(da301.getDa301data(), dataInicio, dataFim)) {
						continue;
					}
					calendar.setTime(da301.getDa301data());
					this.comporMap(mapVencimentos, da30, da301.getDa301valor(), calendar, ajustarFimDeSemana, previsao, ignorarVigencia);
				}
			}
			// Vencimentos por dia e mês
			if (da30.getDa30mesvcto() != null && da30.getDa30diavcto() != null) {
				List<Integer> dias = this.selecionarDias(da30.getDa30diavcto());
				List<Integer> meses = this.selecionarMeses(da30.getDa30mesvcto());
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(dataInicio);
				// Every calendar year touched by the period is iterated so that partial periods are
				// covered; dates outside the range are filtered out afterwards.
				Calendar calendarFim = new GregorianCalendar();
				calendarFim.setTime(dataFim);
				Long anos = (long) (calendarFim.get(GregorianCalendar.YEAR) - calendar.get(GregorianCalendar.YEAR) + 1);
				for (int i = 0; i < anos; i++) {
					for (Integer mes : meses) {
						// Informa o mês atual
						calendar.set(GregorianCalendar.DAY_OF_MONTH, 1);
						calendar.set(GregorianCalendar.MONTH, mes - 1);
						for (Integer dia : dias) {
							calendar.set(GregorianCalendar.DAY_OF_MONTH, Math.min(dia, calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)));
							if (!dataEstaDentroPeriodo(calendar.getTime(), dataInicio, dataFim)) {
								continue;
							}
							this.comporMap(mapVencimentos, da30, null, calendar, ajustarFimDeSemana, previsao, ignorarVigencia);
						}
					}
					// Soma mais 1 ano para o próximo registro
					calendar.add(GregorianCalendar.YEAR, 1);
				}
			} else if (da30.getDa30diavcto() != null) {
				List<Integer> dias = this.selecionarDias(da30.getDa30diavcto());
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(dataInicio);
				// Every calendar month touched by the period is iterated; dates outside the range
				// are filtered out afterwards.
				Calendar calendarFim = new GregorianCalendar();
				calendarFim.setTime(dataFim);
				Long meses = (long) ((calendarFim.get(GregorianCalendar.YEAR) - calendar.get(GregorianCalendar.YEAR)) * 12
						+ calendarFim.get(GregorianCalendar.MONTH) - calendar.get(GregorianCalendar.MONTH) + 1);
				for (int i = 0; i < meses; i++) {
					for (Integer dia : dias) {
						calendar.set(GregorianCalendar.DAY_OF_MONTH, Math.min(dia, calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)));
						if (!dataEstaDentroPeriodo(calendar.getTime(), dataInicio, dataFim)) {
							continue;
						}
						this.comporMap(mapVencimentos, da30, null, calendar, ajustarFimDeSemana, previsao, ignorarVigencia);
					}
					// Soma mais 1 mês para o próximo registro
					calendar.add(GregorianCalendar.MONTH, 1);
				}
			} else if (da30.getDa30semvcto() != null) {
				List<Integer> dias = this.selecionarSemana(da30.getDa30semvcto());
				Calendar calendar = new GregorianCalendar();
				// Repete para cada dia da semana informado
				for (int diaSemana : dias) {
					calendar.setTime(dataInicio);
					// Avança até a primeira ocorrência do dia da semana
					if (calendar.get(GregorianCalendar.DAY_OF_WEEK) != diaSemana) {
						// Moves forward 0 to 6 days to reach the weekday; e.g. start on Wednesday
						// (4) and target Monday (2): (2-4+7)%7 = 5 days.
						calendar.add(GregorianCalendar.DATE, (diaSemana - calendar.get(GregorianCalendar.DAY_OF_WEEK) + 7) % 7);
					}
					while (calendar.getTime().compareTo(dataFim) <= 0) {
						if (!dataEstaDentroPeriodo(calendar.getTime(), dataInicio, dataFim)) {
							calendar.add(GregorianCalendar.DAY_OF_MONTH, 7);
							continue;
						}
						this.comporMap(mapVencimentos, da30, null, calendar, ajustarFimDeSemana, previsao, ignorarVigencia);
						// Soma mais 7 dias para o próximo registro
						calendar.add(GregorianCalendar.DAY_OF_MONTH, 7);
					}
				}
			}
			return mapVencimentos;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Compõe o mapa com todos os dados referentes ao vencimento, como o contrato ao qual pertence, o vencimento original e o
	 * novo vencimento, valor, motivo, entre outros itens possiveis.
	 */
	private void comporMap(MultiKeyMap mapVencimentos, Da30 da30, Decimal valor, Calendar calendarOriginal, boolean ajustarFimDeSemana, boolean previsao,
			boolean ignorarVigencia) {
		// Compõe a chave do mapa
		String chave = da30.getDa30codigo() + new SimpleDateFormat("yyyy/MM/dd").format(calendarOriginal.getTime());

		// Dates outside the contract's validity period are dropped here unless ignorarVigencia is
		// set. If it is set, verificarMotivo still flags them instead.
		if (!ignorarVigencia && !dataEstaDentroVigencia(da30, calendarOriginal.getTime())) {
			return;
		}

		Calendar calendario = new GregorianCalendar();
		calendario.setTime(calendarOriginal.getTime());

		// Ajusta o vencimento caso caia em fim de semana
		if (ajustarFimDeSemana) {
			// Saturday moves two days and Sunday one day, both landing on Monday; holidays are not
			// considered.
			if (calendarOriginal.get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SATURDAY) {
				calendario.add(GregorianCalendar.DAY_OF_MONTH, 2);

			} else if (calendarOriginal.get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SUNDAY) {
				calendario.add(GregorianCalendar.DAY_OF_MONTH, 1);
			}
		}

		// A chave é composta pelo código do contrato e pela data de vencimento original.
		mapVencimentos.put(chave, "da30", da30);
		mapVencimentos.put(chave, "vctoOrigem", calendarOriginal.getTime());
		// A zero or missing fixed value falls back to the contract's own value.
		mapVencimentos.put(chave, "valor", valor != null && !valor.equals(0.0) ? valor : da30.getDa30valor());
		// Obtém o motivo da não validação desse vencimento
		mapVencimentos.put(chave, "motivo", this.verificarMotivo(da30, calendarOriginal.getTime(), calendario.getTime(), previsao));
		mapVencimentos.put(chave, "novoVcto", calendario.getTime());

	}

	/**
	 * Obtém o motivo para validar o vencimento. Caso esteja tudo certo, retorna null como motivo, ou seja, o vencimento esta
	 * correto.
	 */
	private String verificarMotivo(Da30 da30, Date dataOriginal, Date dataAlternativa, boolean previsao) {
		String motivo = null;
		// Verifica se o vencimento esta fora da vigência do contrato
		if (!dataEstaDentroVigencia(da30, dataOriginal)) {
			return "Vencimento está fora da vigência do contrato.";
		}

		// Verifica se a data não é menor que o inicio do faturamento
		if (!dataMaiorInicioFaturamento(da30, dataOriginal)) {
			return "Vencimento é menor que o início de faturamento do contrato.";
		}

		// Verifica se a data já foi faturada
		Da304 da304 = da304Dao.findByUniqueKey(da30.getDa30id(), dataOriginal);

		// A billing record is looked up by the original date first, then by the adjusted date, so
		// a date already billed under either one is detected.
		if (da304 == null) {
			da304 = da304Dao.findByUniqueKey(da30.getDa30id(), dataAlternativa);
		}

		if (da304 != null) {
			// In forecast mode a billing document takes precedence over an existing forecast.
			// Outside forecast mode, only a document blocks the date.
			if (previsao) {
				if (da304.getEa01() != null) {
					return "Já existe um documento no faturamento para esse vencimento.";
				} else if (da304.getDa02() != null) {
					return "Previsão já cadastrada.";
				}
			}

			if (!previsao && da304.getEa01() != null) {
				return "Documento já cadastrado.";
			}

		}

		return motivo;
	}

	/**
	 * Verifica se a data informada esta dentro da vigência do contrato.
	 */
	public boolean dataEstaDentroVigencia(Da30 da30, Date data) {
		return data.compareTo(da30.getDa30dti()) >= 0 && data.compareTo(da30.getDa30dtf()) <= 0;
	}

	/**
	 * Verifica se a data informada esta dentro do período informado.
	 */
	private boolean dataEstaDentroPeriodo(Date data, Date dataInicio, Date dataFim) {
		return data.compareTo(dataInicio) >= 0 && data.compareTo(dataFim) <= 0;
	}

	/**
	 * Verifica se a data não é anterior à data de inicio de faturamento do contrato.
	 */
	private boolean dataMaiorInicioFaturamento(Da30 da30, Date data) {
		// A contract without a billing start date accepts any date; the start date itself is
		// accepted.
		return da30.getDa30dtinifat() == null ? true : da30.getDa30dtinifat().compareTo(data) <= 0;
	}

	/**
	 * Cria uma lista de números inteiros com cada dia informado, lido de uma String separado por ";".
	 */
	private List<Integer> selecionarDias(String dias) {
		// Empty tokens are skipped; any non-numeric token throws NumberFormatException. Values are
		// not range-checked.
		final List<Integer> diasValidos = new ArrayList<Integer>();
		final StringTokenizer tokenizer = new StringTokenizer(dias, ";");
		while (tokenizer.hasMoreTokens()) {
			diasValidos.add(Integer.parseInt(tokenizer.nextToken()));
		}
		return diasValidos;
	}

	/**
	 * Cria uma lista de números inteiros com cada mês informado, lido de uma String separado por ";".
	 */
	private List<Integer> selecionarMeses(String meses) {
		final List<Integer> mesesValidos = new ArrayList<Integer>();
		final StringTokenizer tokenizer = new StringTokenizer(meses, ";");
		while (tokenizer.hasMoreTokens()) {
			mesesValidos.add(Integer.parseInt(tokenizer.nextToken()));
		}
		return mesesValidos;
	}

	/**
	 * Cria uma lista de números inteiros com cada dia da semana informado, lido de uma String separado por ";".
	 */
	private List<Integer> selecionarSemana(String semana) {
		final List<Integer> semanaValida = new ArrayList<Integer>();
		final StringTokenizer tokenizer = new StringTokenizer(semana, ";");
		while (tokenizer.hasMoreTokens()) {
			// Values are used as Calendar DAY_OF_WEEK, so 1 means Sunday and 7 means Saturday.
			semanaValida.add(Integer.parseInt(tokenizer.nextToken()));
		}
		return semanaValida;
	}

	/**
	 * Verifica o valor total gerado a partir dos vencimentos do contrato que foram lançados no faturamento.
	 */
	public Decimal obterVencimentosGerados(Long da30id, int da03compl) {
		return da304Dao.findValorFinanceiroByIdContrato(da30id).sum(da304Dao.findValorDocumentoByIdContrato(da30id, da03compl));

	}
}
