/*
 * Prepares report data for IDM generation with JasperReports. It adds "ext_" columns holding the
 * number-in-words text of fields the report declares, and adds a last-page column looked up by a
 * record key. It computes per-key page counts and per-row page numbers for grouped detail rows,
 * reads the type and records-per-page defaults from subreports, and maps JDBC type codes to class
 * names for JRXML fields. Column-adding methods come in two overloads, one for EditableDataSet
 * (row cursor plus index) and one for MultiMapDataSet (direct row index).
 */
package sam.business.kernel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseSubreport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.util.MultiMap;
import sam.util.Extenso;

/**
 * 
 * Classe com métodos úteis para implementar a geração de IDM, aqui ficam regras de negócio comum para todos relatórios.
 * 
 */
public class IdmBO extends ProcessoMultitec {

	/**
	 * Parameter names below are matched case-insensitively against the user-defined parameters of
	 * each subreport.
	 */
	private static final String PARAMETRO_TIPO = "TIPO";
	private static final String PARAMETRO_MAX_PAGINA = "REGISTROSPORPAGINA";

	/**
	 * 
	 * Identifica referência a campos de extenso dentro do JRXML então monta esses
	 * campos de extensos no DataSet passado.
	 * 
	 * @param report
	 * @param dataSet
	 * @throws Exception
	 */
	public void configuraCamposEspeciais(JRReport report, EditableDataSet dataSet) throws Exception {
		// A report field "ext_valor" yields the source column name "valor"; replace removes every
		// "ext_" in the name, not only the prefix.
		List<String> nomesCamposExtras = new ArrayList<String>();
		for (JRField field : report.getFields()) {
			if (field.getName().startsWith("ext_")) {
				nomesCamposExtras.add(field.getName().replace("ext_", ""));
			}
		}
		if (nomesCamposExtras.size() > 0) {
			Extenso extenso = new Extenso();
			for (String nomeCampo : nomesCamposExtras) {
				// The extra columns must exist before addValorColunaExtra writes to them row by
				// row.
				dataSet.adicionaColuna("ext_" + nomeCampo);
			}
			// Kept in step with the iterator because addValorColunaExtra addresses rows by index,
			// not by cursor.
			int linha = 0;
			DataSetIterator iterator = new DataSetIterator(dataSet);
			iterator.beforeFirst();
			while (iterator.next()) {
				for (String nomeCampo : nomesCamposExtras) {
					// One Extenso instance is reused: each value is set and converted before
					// moving on.
					extenso.setNumber(iterator.getObject(nomeCampo));
					dataSet.addValorColunaExtra(linha, "ext_" + nomeCampo,
							extenso.toString());
				}
				linha++;
			}
		}
	}

	public void configuraCamposEspeciais(JRReport report, MultiMapDataSet dataSet) throws Exception {
		List<String> nomesCamposExtras = new ArrayList<String>();
		for (JRField field : report.getFields()) {
			if (field.getName().startsWith("ext_")) {
				nomesCamposExtras.add(field.getName().replace("ext_", ""));
			}
		}
		if (nomesCamposExtras.size() > 0) {
			Extenso extenso = new Extenso();
			// Collects every extra column name so they are all added in a single addColumns call.
			String[] nomesColunas = new String[nomesCamposExtras.size()];
			int i = 0;
			for (String nomeCampo : nomesCamposExtras) {
				nomesColunas[i] = "ext_" + nomeCampo;
				i++;
			}
			dataSet.addColumns(nomesColunas);
			for (int linha = 0; linha < dataSet.size(); linha++) {
				for (String nomeCampo : nomesCamposExtras) {
					// Unlike the EditableDataSet overload, the source value is read as a decimal.
					extenso.setNumber(dataSet.getValorDecimal(linha, nomeCampo));
					dataSet.setValueAt(extenso.toString(), linha, "ext_" + nomeCampo);
				}
			}
		}
	}

	/**
	 * 
	 * Adiciona campo "numUltimaPagina" que será utilizado no IDM para informar qual é a última página de um determinado
	 * registro.
	 * 
	 * @param dataSet
	 * @param numerosUltimaPagina
	 * @param nomeColuna
	 */
	public void incluirNumeroUltimaPagina(EditableDataSet dataSet, Map<Long, Integer> numerosUltimaPagina,
			String nomeColuna) {
		try {
			// The column is added even if no key matches; rows whose key is absent from the map
			// get 0.
			dataSet.adicionaColuna("numUltimaPagina");
			int linha = 0;
			DataSetIterator iterator = new DataSetIterator(dataSet);
			iterator.beforeFirst();
			while (iterator.next()) {
				Integer numero = numerosUltimaPagina.get(iterator.getLong(nomeColuna));
				if (numero == null) {
					numero = 0;
				}
				dataSet.addValorColunaExtra(linha, "numUltimaPagina", numero);
				linha++;
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException(
					"Erro ao incluir informações sobre o número da última página no DataSetPrincipal", e);
		}

	}

	public void incluirNumeroUltimaPagina(MultiMapDataSet dataSet, Map<Long, Integer> numerosUltimaPagina,
			String nomeColuna) {
		try {
			// Same logic as the EditableDataSet overload, but rows are addressed directly by index
			// instead of through an iterator.
			dataSet.addColumns(new String[] { "numUltimaPagina" });
			for (int linha = 0; linha < dataSet.size(); linha++) {
				Integer numero = numerosUltimaPagina.get(dataSet.getValorLong(linha, nomeColuna));
				if (numero == null) {
					numero = 0;
				}
				dataSet.setValueAt(numero, linha, "numUltimaPagina");
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException(
					"Erro ao incluir informações sobre o número da última página no DataSetPrincipal", e);
		}

	}

	/**
	 * 
	 * Varre a quantidade de registros de cada detalhe para compor o cabeçalho com a quantidade de páginas, ou seja, o
	 * número da última página de cada detalhe para ser utilizado quando tem o sub relatório e cada registro do pai tem
	 * uma página diferente.
	 * 
	 * @param dados
	 * @param nomeColunaChave
	 * @param maxPaginasPorChave
	 * @param registrosPorPagina
	 * @throws Exception
	 */
	public void carregaMaiorQtdPaginasDosSubs(MultiMap dados, String nomeColunaChave,
			Map<Long, Integer> maxPaginasPorChave, int registrosPorPagina) throws Exception {
		// Rows must arrive grouped by key: a key that reappears after another key starts a new
		// group, and only the larger page count is kept. Example with 10 per page: 25 rows of key
		// 7 get pagina 1, 2, 3 and the map holds 7 → 3 unless it already held more.
		int registros = 0;
		Long chaveAtual = null;
		for (int linha = 0; linha < dados.size(); linha++) {
			// On the first row chaveAtual is null, so this branch always runs and opens the first
			// group without flushing.
			if (!dados.getValueAt(linha, nomeColunaChave).equals(chaveAtual)) {
				if (chaveAtual != null) {
					Integer maxAtual = maxPaginasPorChave.get(chaveAtual);
					int paginas = new Double(Math.ceil((double) registros / (double) registrosPorPagina)).intValue();
					if (maxAtual == null || maxAtual < paginas) {
						maxPaginasPorChave.put(chaveAtual, paginas);
					}
				}
				registros = 0;
				chaveAtual = dados.getValorLong(linha, nomeColunaChave);
			}
			registros++;
			// Page of the current row within its group, e.g. the 11th row with 10 per page lands
			// on page 2.
			dados.setValueAt(new Double(Math.ceil((double) registros / (double) registrosPorPagina)).intValue(), linha,
					"pagina");
		}
		// Pega a qtde de páginas do último detalhe
		Integer maxAtual = maxPaginasPorChave.get(chaveAtual);
		int paginas = new Double(Math.ceil((double) registros / (double) registrosPorPagina)).intValue();
		if (maxAtual == null || maxAtual < paginas) {
			maxPaginasPorChave.put(chaveAtual, paginas);
		}
	}

	public Map<String, Integer> localizaSubRelatorios(JRReport report, File file) throws Exception {
		Map<String, Integer> registrosPorTipo = new HashMap<String, Integer>();
		// Only the first band of the detail section is scanned for subreports.
		for (JRElement elemento : report.getDetailSection().getBands()[0].getElements()) {
			if (elemento instanceof JRBaseSubreport) {
				String nomeArquivo = ((JRBaseSubreport) elemento).getExpression().getText();
				// Reduces an expression such as $P{SUBREPORT_DIR} + "sub.jasper" to the bare name
				// sub.jasper, which is then resolved in the folder of the given file.
				nomeArquivo = nomeArquivo.replace("$P{SUBREPORT_DIR}", "").replace(" ", "").replace("+", "")
						.replace("\"", "").replace("/", "").replace("\\", "");
				String caminho = file.getAbsoluteFile().getParentFile().getAbsolutePath() + File.separator + nomeArquivo;
				// The subreport is loaded as a compiled JasperReport to read its parameter
				// defaults.
				JRParameter[] parametros = ((JasperReport) JRLoader.loadObject(new File(caminho))).getParameters();
				String tipo = "";
				int registrosPorPagina = 0;
				for (JRParameter parametro : parametros) {
					if (!parametro.isSystemDefined()) {
						if (parametro.getName().equalsIgnoreCase(PARAMETRO_TIPO)) {
							// The type is the default expression text with quotes removed.
							tipo = parametro.getDefaultValueExpression().getText().replace("\"", "");
						} else if (parametro.getName().equalsIgnoreCase(PARAMETRO_MAX_PAGINA)) {
							// A default value that cannot be parsed leaves the count at 0.
							try {
								registrosPorPagina = Integer
										.parseInt(parametro.getDefaultValueExpression().getText().replace("\"", ""));
							} catch (Exception e) {
							}
						}
					}
				}
				// Subreports without TIPO are stored under "", and two subreports with the same
				// type overwrite each other, so the last one wins.
				registrosPorTipo.put(tipo, registrosPorPagina);
			}
		}
		return registrosPorTipo;
	}


	/**
	 * -5=BIGINT; 2=DECIMAL; 3=NUMERIC; 4=INTEGER; 5=SMALLINT; 12=VARCHAR; 91=DATE; 92=TIME;
	 * 
	 * @param tipoJdbc
	 * @return
	 * @throws ValidacaoException
	 */
	public String getTipoCampoJRXML(int tipoJdbc) throws ValidacaoException {
		// Codes outside this switch raise ValidacaoException instead of returning a default class.
		switch (tipoJdbc) {
		case -5:
			return "java.lang.Long";
		case 2:
		case 3:
			return "java.math.BigDecimal";
		case 12:
			return "java.lang.String";
		case 4:
		case 5:
			return "java.lang.Integer";
		case 91:
			return "java.util.Date";
		case 92:
			return "java.sql.Time";
		default:
			throw new ValidacaoException("Tipo de dados desconhecido par o IDM");
		}
	}

}
