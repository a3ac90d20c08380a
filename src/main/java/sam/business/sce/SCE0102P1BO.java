/*
 * Writes records fetched through Bc02DAO to a text file, one line per record, with the columns,
 * sizes and fixed values taken from a Bc04 layout. exportarLancamentos checks its inputs, builds
 * the file path, opens the TextFile and runs the query for the date range and filters. It then
 * passes each record to imprimirLancamentos, checking for cancellation and updating the progress
 * message inherited from ProcessoMultitec before each one. imprimirLancamentos prints the enabled
 * fixed fields in a set order, then the custom value slots through imprimirValor, and ends the
 * line. The file is closed in a finally block on both success and failure.
 */
package sam.business.sce;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc04;

public class SCE0102P1BO extends ProcessoMultitec { 

	public SCE0102P1BO() {
		super();
	}

	/**
	 * pathName and fileName must be non-null or a ValidacaoException is raised, and bc04 is
	 * dereferenced without a check. The file name is upper-cased and appended with the platform
	 * separator, so "out" and "lc.txt" become "out/LC.TXT" on Unix.
	 */
	public void exportarLancamentos(String pathName, String fileName, Integer[] vetTipos, ParametrosWhere pwpsdic, ParametrosWhere pwpslct, Date dtini, Date dtfim, Bc04 bc04) throws ThreadCanceladaException, Exception,
			ValidacaoException, IOException {
		TextFile textFile = null;

		try {
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			boolean aberturaOK = false;

			if (pathName == null)
				throw new ValidacaoException("Necessário informar o local para criar o arquivo TXT.");
			if (fileName == null)
				throw new ValidacaoException("Necessário informar o nome do arquivo TXT.");

			pathName += File.separator + fileName.toUpperCase();

			// With no separator in the layout the plain constructor is used; otherwise the
			// layout's separator is passed on to TextFile.
			if (bc04.getBc04separador() == null)
				textFile = new TextFile(pathName, true, TextFile.TipoArquivo.ESCRITA);
			else
				textFile = new TextFile(pathName, true, bc04.getBc04separador(), TextFile.TipoArquivo.ESCRITA);
			if (textFile != null)
				aberturaOK = true;

			if (!aberturaOK)
				throw new ValidacaoException("Problema ao gerar arquivo txt.");

			// imprime lancamentos
			List tabLctos = bc02DAO.findLctosByBetweenDataMovimItem(vetTipos, pwpsdic, pwpslct, dtini, dtfim);
			// An empty result is raised as a validation error after the TextFile has already been
			// constructed, and the finally block still closes it.
			if (tabLctos == null || tabLctos.size() <= 0)
				throw new ValidacaoException("Nenhum lançamento foi encontrado com o filtro informado.");

			// Counting starts at 1, so the first message reads "1 de N".
			long cont = 1;
			for (Iterator iter = tabLctos.iterator(); iter.hasNext();) {
				// Cancellation is checked before each record, so records already written stay in
				// the file when the exception leaves the loop.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Exportando lançamento: " + cont + " de " + tabLctos.size());
				imprimirLancamentos(textFile, (Bc02) iter.next(), bc04);
				cont++;
			}
		} finally {
			if (textFile != null)
				textFile.close();
		}
	}

	/**
	 * Each field is printed only when its layout flag is greater than zero, and fields are
	 * concatenated in the order below, which fixes the column positions of the line.
	 */
	private void imprimirLancamentos(TextFile textFile, Bc02 lcto, Bc04 bc04) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");

		if (bc04.getBc04empresapi().intValue() > 0) {
			String empcodigo = lcto.getAa65().getAa65codigo();
			textFile.print(StringUtils.ajustarCampo(empcodigo, 3, ' ', false));
		}

		if (bc04.getBc04dtemispi().intValue() > 0) {
			// Unlike the two dates below, the emission date has no null fallback.
			String data = dateFormat.format(lcto.getBc02dtemis());
			textFile.print(data);
		}

		if (bc04.getBc04dtfabricpi().intValue() > 0) {
			// A missing date becomes eight spaces, the same width as a ddMMyyyy value, so later
			// columns do not shift.
			String data = lcto.getBc02dtfabric() == null ? "        " : dateFormat.format(lcto.getBc02dtfabric());
			textFile.print(data);
		}

		if (bc04.getBc04dtvalidpi().intValue() > 0) {
			String data = lcto.getBc02dtvalid() == null ? "        " : dateFormat.format(lcto.getBc02dtvalid());
			textFile.print(data);
		}

		if (bc04.getBc04tipomppi().intValue() > 0) {
			// A fixed code in the layout takes precedence over the item's own value for every
			// record.
			String tipompcodigo = bc04.getBc04tipompfix() != null ? bc04.getBc04tipompfix() : String.valueOf(lcto.getAb50ByBc02item().getAb50mps());
			textFile.print(tipompcodigo);
		}

		// centro de custo
		if (bc04.getBc04ccpi().intValue() > 0) {
			String codigo = bc04.getBc04ccfix() != null ? bc04.getBc04ccfix()
					: StringUtils.ajustarCampo((lcto.getAb20() == null) ? ' ' : lcto.getAb20().getAb20codigo(), 7);
			textFile.print(codigo);
		}

		if (bc04.getBc04statpi().intValue() > 0) {
			// A status set in the layout is printed as is, without being fitted to bc04stattam.
			String stat = bc04.getAb54() != null ? bc04.getAb54().getAb54codigo() : StringUtils.ajustarCampo(lcto.getAb54().getAb54codigo(), bc04.getBc04stattam().intValue());
			textFile.print(stat);
		}

		if (bc04.getBc04localpi().intValue() > 0) {
			String local = bc04.getAb19() != null ? bc04.getAb19().getAb19codigo() : StringUtils.ajustarCampo((lcto.getAb19() == null) ? ' ' : lcto.getAb19().getAb19codigo(), bc04.getBc04localtam().intValue());
			textFile.print(local);
		}

		if (bc04.getBc04lotepi().intValue() > 0) {
			String lote = StringUtils.ajustarCampo((bc04.getBc04lotefix() != null ? bc04.getBc04lotefix() : lcto.getBc02lote()), bc04.getBc04lotetam().intValue());
			textFile.print(lote);
		}

		if (bc04.getBc04seriepi().intValue() > 0) {
			String serie = StringUtils.ajustarCampo((bc04.getBc04seriefix() != null ? bc04.getBc04seriefix() : lcto.getBc02serie()), bc04.getBc04serietam().intValue());
			textFile.print(serie);
		}

		if (bc04.getBc04codmppi().intValue() > 0) {
			textFile.print(StringUtils.ajustarCampo(lcto.getAb50ByBc02item().getAb50codigo(), bc04.getBc04codmptam().intValue(), ' ', false));
		}

		if (bc04.getBc04tipopi().intValue() > 0) {
			textFile.print(StringUtils.ajustarCampo((lcto.getAb15ByBc02tipo() == null) ? ' ' : lcto.getAb15ByBc02tipo().getAb15codigo(), bc04.getBc04tipotam().intValue()));
		}

		if (bc04.getBc04numpi().intValue() > 0) {
			// A null number is written as 0, fitted to the layout width.
			textFile.print(StringUtils.ajustarCampo(Integer.valueOf((lcto.getBc02num() == null) ? 0 : lcto.getBc02num().intValue()), bc04.getBc04numtam().intValue()));
		}

		if (bc04.getBc04umdpi().intValue() > 0) {
			textFile.print(StringUtils.ajustarCampo(lcto.getBc02umd(), bc04.getBc04umdtam().intValue()));
		}

		if (bc04.getBc04entpi().intValue() > 0) {
			textFile.print(StringUtils.ajustarCampo((lcto.getAb80ByBc02ent() == null) ? ' ' : lcto.getAb80ByBc02ent().getAb80codigo(), bc04.getBc04enttam().intValue()));
		}

		/* Total de valores possíveis para campos customizados */
		final int TOTAL_VALORES = 130;

		// Slots 0 to 129 are each offered to imprimirValor, which skips those the layout does not
		// enable.
		for (int i = 0; i < TOTAL_VALORES; i++)
			imprimirValor(textFile, lcto, bc04, i);

		// The line is ended only after every field and value slot, so each record takes one line.
		textFile.newLine();
	}

	private void imprimirValor(TextFile textFile, Bc02 lcto, Bc04 bc04, Integer numero) {
		if (bc04.getValorPi(numero).intValue() > 0) {

			// formata campo para ter o mesmo tamanho, contando com a virgula 
			int tamCampo = bc04.getValorTam(numero).intValue();
			// The value is rounded to the layout's decimal count and fitted to one more character
			// than the field size, to leave room for the decimal separator, which the digit filter
			// below then removes.
			String valor = StringUtils.ajustarCampo(lcto.getValor(numero).round(bc04.getValorCD(numero).intValue()), tamCampo + 1);
			// mantém apenas os dígitos do campo formatado
			textFile.print(StringUtils.filtrarNumeros(valor));
		}
	}

}
