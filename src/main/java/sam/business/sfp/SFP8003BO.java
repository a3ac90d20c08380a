package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;

/**
 * <p>
 * Business Object referente ao batch de Gerar Remessa de Holerite (Texto)
 * </p>
 * <p>
 * Utilizado nos processos SFP8003 - Gerar Remessa de Holerite (Txt).
 * </p>
 */
public class SFP8003BO extends ProcessoMultitec {

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();


	/**
	 * Gera Remessa de Holerite em arquivo texto
	 * 
	 * @param nomeArquivo
	 * @param diretorio
	 * @param rsetTx
	 * @param wherePadrao
	 * @param espid
	 * @param ablDataBase
	 * @param mesano
	 * @param aa65codigo
	 * @param aa55codigo
	 * @param aa86codigo
	 * @param aa88codigo
	 * @param txtOcs
	 *            - Observações
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarRemessaHolerite(String nomeArquivo, String diretorio, ListResultSet rsetTx, ParametrosWhere wherePadrao, Set<Integer> espid, Date ablDataBase, Date mesano, String aa65codigo,
			String aa55codigo, String aa86codigo, String aa88codigo, Set<String> txtOcs) throws ThreadCanceladaException, Exception, ValidacaoException {

		String pathArq;
		TextFile arq;

		try {
			// Both name and directory are checked before the file is created, so a validation
			// failure leaves nothing on disk.
			if (nomeArquivo == null)
				throw new ValidacaoException("Necessário informar o nome do arquivo.");

			if (diretorio == null)
				throw new ValidacaoException("Necessário informar o diretório.");
			// verifica se é um diretório válido
			File diretorioF = new File(diretorio);
			if (!diretorioF.exists())
				throw new ValidacaoException("Diretório inexistente.");
			if (!diretorioF.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			// The file name is upper-cased and ".txt" is appended. Example: "hol" in "/tmp"
			// becomes "/tmp/HOL.txt".
			pathArq = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";

			arq = new TextFile(pathArq, true, "", TextFile.TipoArquivo.ESCRITA);
			try {
				super.setMensagem("Exportando holerite para Txt");

				// Prepara o formatador
				SimpleDateFormat fm = new SimpleDateFormat("dd/MM/yyyy");
				SimpleDateFormat fmMesAno = new SimpleDateFormat("MM/yyyy");
				NumberFormat numf = NumberFormat.getNumberInstance();
				// At least two decimals and no grouping, with the default locale's decimal
				// separator. Example: 1234.5 prints as "1234.50" or "1234,50".
				numf.setMinimumFractionDigits(2);
				numf.setGroupingUsed(false);

				// recupera a empresa ativa
				Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

				// One type 01 header per worker, followed by its type 02 event lines, one type 03
				// totals line and the type 04 observation lines.
				for (int i = 0; i < rsetTx.size(); i++) {
					// tipo
					arq.print("01", 3);
					// matricula
					arq.print(rsetTx.getString(i, "ab83codigo"), 9);
					// Nome
					arq.print(rsetTx.getString(i, "ab83nome"), 45);
					// Orgao
					arq.print(rsetTx.getString(i, "ab98nome"), 45);
					// admissao
					arq.print(fm.format(rsetTx.getDate(i, "ab83dtadmis")), 11);
					// brancos
					arq.print(StringUtils.space(50));
					// brancos campos da SQ e SC
					arq.print(StringUtils.space(2));

					// codigo do cargo
					arq.print(rsetTx.getString(i, "ab20codigo"), 6);
					// Pis
					arq.print(StringUtils.filtrarNumeros(rsetTx.getString(i, "ab83nit")), 12);
					//cargo funcao
					arq.print(rsetTx.getString(i, "ab20nome"), 50);

					//cpf
					arq.print(StringUtils.filtrarNumeros(rsetTx.getString(i, "ab83cpf")), 12);
					//rg
					arq.print(rsetTx.getString(i, "ab83rg"), 15);
					//salario
					arq.print(StringUtils.filtrarNumeros(numf.format((rsetTx.getDecimal(i, "ab83salvlr")).round(2))), 12, ' ', true);
					//endereco
					arq.print(rsetTx.getString(i, "ab83endereco"), 55);
					//numero
					arq.print(StringUtils.filtrarNumeros(rsetTx.getString(i, "ab83numero")), 6, '0', true);
					//bairro
					arq.print(rsetTx.getString(i, "ab83bairro"), 40);
					//municipio
					arq.print(rsetTx.getString(i, "aa601nome"), 30);
					//uf
					arq.print(rsetTx.getString(i, "aa60uf"), 3);
					//cep
					arq.print(rsetTx.getString(i, "aa62cep"), 9);

					// Reference month printed as MM/yyyy in 8 characters, identical on every
					// worker's line.
					arq.print(fmMesAno.format(mesano), 8);

					//nome depto
					arq.print(rsetTx.getString(i, "ab45nome"), 25);
					//conta banco
					arq.print(rsetTx.getString(i, "ab83agencia"), 5);
					// Agency uses 5 characters and account uses 12, followed by 10 blanks before
					// the 60-character company name.
					arq.print(rsetTx.getString(i, "ab83conta"), 12);
					arq.print(StringUtils.space(10));
					arq.print(empresa.getAa65rs(), 60);

					// Cria um newline
					arq.newLine();

					// VENCIMENTOS (Tipo 2 cv=0)

					Decimal vencimentos = new Decimal(0);
					// Last argument 0 selects the earning events, and 1 selects the deductions
					// below. An empty or null result leaves the total at zero.
					ListResultSet rs = fb011dao.findDadosFb011sByExportarHoleriteParaTxt(rsetTx.getLong(i, "ab83id"), wherePadrao, ablDataBase, espid, 0);

					// Totals sum the unrounded values, and only the printed figures are rounded to
					// 2 places.
					if (rs != null && rs.size() > 0) {
						for (int j = 0; j < rs.size(); j++) {
							// tipo
							arq.print("02", 3);
							// codigo evento
							arq.print(rs.getString(j, "ab93codigo"), 5);
							// nome evento
							arq.print(rs.getString(j, "ab93nome"), 40);
							// referencia evento
							arq.print(numf.format((rs.getDecimal(j, "ref")).round(2)), 10, ' ', true);
							// valor referência
							arq.print(numf.format((rs.getDecimal(j, "valor")).round(2)), 15, ' ', true);
							// verba
							arq.print(StringUtils.space(15));
							// Cria um newline
							arq.newLine();

							// controle
							vencimentos = vencimentos.sum(rs.getDecimal(j, "valor"));
						}
					}

					// DESCONTOS (Tipo 2 cv=1)
					Decimal desconto = new Decimal(0);
					// In deduction lines the 15 blank characters come before the value, while in
					// earning lines they follow it. This puts each value in its own column.
					rs = fb011dao.findDadosFb011sByExportarHoleriteParaTxt(rsetTx.getLong(i, "ab83id"), wherePadrao, ablDataBase, espid, 1);
					if (rs != null && rs.size() > 0) {
						for (int j = 0; j < rs.size(); j++) {
							// tipo
							arq.print("02", 3);
							// codigo evento
							arq.print(rs.getString(j, "ab93codigo"), 5);
							// nome evento
							arq.print(rs.getString(j, "ab93nome"), 40);
							// referencia evento
							arq.print(numf.format((rs.getDecimal(j, "ref")).round(2)), 10, ' ', true);
							// verba
							arq.print(StringUtils.space(15));
							// valor referência
							arq.print(numf.format((rs.getDecimal(j, "valor")).round(2)), 15, ' ', true);
							// Cria um newline
							arq.newLine();

							// controle
							desconto = desconto.sum(rs.getDecimal(j, "valor"));
						}
					}

					// calcula os caes separados CA e CC - Obs - Vem somente o CC
					Decimal caeA = this.calcularCAE(rsetTx.getLong(i, "ab83id"), wherePadrao, aa65codigo, ablDataBase, espid);
					// The four CAE totals differ only by the code passed, and they are written in
					// this order (A, B, C, D) on the type 03 line.
					Decimal caeB = this.calcularCAE(rsetTx.getLong(i, "ab83id"), wherePadrao, aa55codigo, ablDataBase, espid);
					Decimal caeC= this.calcularCAE(rsetTx.getLong(i, "ab83id"), wherePadrao, aa86codigo, ablDataBase, espid);
					Decimal caeD = this.calcularCAE(rsetTx.getLong(i, "ab83id"), wherePadrao, aa88codigo, ablDataBase, espid);

					// tipo
					arq.print("03", 3);
					// totaliza vencimento
					arq.print(numf.format(vencimentos.round(2)), 16, ' ', true);
					// totaliza descontos
					arq.print(numf.format(desconto.round(2)), 16, ' ', true);
					// total liquido
					arq.print(numf.format((vencimentos.subtract(desconto)).round(2)), 16, ' ', true);
					// CAE -Obs - Vem somente o CC
					arq.print(numf.format(caeA.round(2)), 16, ' ', true);
					// Each CAE field is 16 characters, right-aligned and space-padded, like the
					// three totals before it.
					arq.print(numf.format(caeB.round(2)), 16, ' ', true);
					arq.print(numf.format(caeC.round(2)), 16, ' ', true);
					arq.print(numf.format(caeD.round(2)), 16, ' ', true);
					// Cria um newline
					arq.newLine();
					// OCs
					for (String oc : txtOcs) {
						// Null observations are skipped so that no empty type 04 line is written.
						if (oc == null) {//não deveria acontecer ...
							continue;
						}
						// tipo
						arq.print("04", 3);
						// ocorrencias
						arq.print(oc, 80);
						arq.newLine();
					}
				}
			} finally {
				// The file is closed even when a record fails, leaving a partial file on disk.
				arq.close();
			}

		} catch (Exception e) {
			throw e;
		}
		return;
	}

	/**
	 * Calcula o somatório dos CAE´s (Tipo CC)
	 * 
	 * @param ab83id
	 * @param wherePadrao
	 * @param aa86codigo
	 * @param ablDataBase
	 * @param espid
	 * @return somatório dos CAE´s
	 */
	private Decimal calcularCAE(Long ab83id, ParametrosWhere wherePadrao, String aa86codigo, Date ablDataBase, Set<Integer> espid) {
		
		Decimal caeCC = new Decimal(0);
		ListResultSet lrs = this.fb011dao.findDadosFb011sCAEByRemessaHoleriteTxt(ab83id, wherePadrao,
				aa86codigo, ablDataBase, espid);
		// No matching rows yields zero rather than null, so callers can always round and format
		// the result.
		if (lrs == null || lrs.size() <= 0) {
			return caeCC; 
		}
	
		for (int i = 0; i < lrs.size(); i++) {
			// Rows with ab931cv 0 are added and any other value is subtracted, so the result is a
			// net amount. Example: 100.00 earning and 30.00 deduction give 70.00. A null ab931cv
			// throws here.
			if (lrs.getInteger(i, "ab931cv").intValue() == 0) {//vencimento
				caeCC = caeCC.sum(lrs.getDecimal(i, "fb011valor"));
			} else {//desconto
				caeCC = caeCC.subtract(lrs.getDecimal(i, "fb011valor"));
			}
		}
		return caeCC;
	}

}
