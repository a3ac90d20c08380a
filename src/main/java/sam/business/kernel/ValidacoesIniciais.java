/*
 * Checks the system license before use, against the single license record in the database and
 * against an optional `sam.lic` file in the working directory. `validaLicenca` and
 * `validaQtdLicenca` both start from `validaArquivoLicenca`, which loads the record. When the file
 * is present, that method also parses the file, checks it, copies its values into the record,
 * saves the record and then deletes the file. The two public checks then judge the result: one the
 * blocking date, the other the number of connected sessions. Each failure is reported by throwing
 * `ValidacaoException` with a message for the user.
 */
package sam.business.kernel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.dao.cas.Aa01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.cadastro.Aa01;

public final class ValidacoesIniciais extends ProcessoMultitec {

	public void validaLicenca(boolean bloqueioParcial) throws ValidacaoException {
		Aa01 lic;
		Date databloq;

		super.setMensagem("Validando Licença de Uso do Sistema");
		lic = this.validaArquivoLicenca();

		// necessário validar também a data de execução de acordo com a bloqueio parcial.
		databloq = lic.getAa01bloqexec();
		if (databloq == null) {
			return;
		}

		// An expired blocking date always blocks type-0 licenses. Other types are blocked only
		// when the caller passes `bloqueioParcial` as false, so a partial-blocking caller lets
		// non-zero types run past the date.
		if (databloq.compareTo(new Date()) < 0 && (lic.getAa01tipo() == 0 || !bloqueioParcial)) {
			throw new ValidacaoException("A Licença de Uso para este sistema está vencida. Favor entrar em contato com sua revenda.");
		}

		// verifica se a versão foi compilada após a data de bloqueio.
		try {
			Date dataUltCompilacao = new SimpleDateFormat("dd/MM/yyyy").parse("06/06/2018");
			// Rejects the blocking date when the fixed build date parsed above is later than it,
			// so a newer build cannot run on an older license.
			if (dataUltCompilacao.compareTo(databloq) > 0) {
				throw new ValidacaoException("O sistema foi atualizado com uma versão compilada após a data de bloqueio, o sistema não pode ser executado com esta versão");
			}
		} catch (ParseException e) {
			throw new ValidacaoException("Não foi possível validar a data da versão da compilação com a data de bloqueio do sistema");
		}
	}

	public void validaQtdLicenca() {
		Aa01DAO dao = RootDAO.factory.getAa01DAO();
		Aa01 lic = this.validaArquivoLicenca();
		List<String> usersConectados = dao.findNomesSistemas();
		int qtd = lic.getAa01qtdlic();
		
		// A quantity of zero or less is refused before the session count is compared, so an empty
		// session list cannot pass on a zero limit.
		if(qtd <= 0) {
			throw new MultitecRuntimeException("Sistema não possui licenças");
		}
		//Valida os usuários conectados
		if (usersConectados.size() >= qtd) {
			StringBuilder msg = new StringBuilder("O número máximo de acessos simultâneos foi atingido. \n");
			msg.append("Usuários conectados:\n");
			for(int i=0 ; i < usersConectados.size() ; i++) {
				msg.append(usersConectados.get(i));
				// Every index that is a nonzero multiple of ten ends its line instead of taking a
				// comma. With 12 names, names 0 to 10 share one comma-separated line, then a
				// newline, then name 11 with no trailing separator.
				if(i != 0 && i%10 == 0) {
					msg.append("\n");
					continue;
				}
				if(i != usersConectados.size()-1) {
					msg.append(", ");
				}
			}
			msg.append("\n");
			msg.append("Número máximo de acessos permitidos: " + qtd);
			throw new ValidacaoException(msg.toString());
		}
	}
	
	public String validaDataLicenca() {
		return null;
	}

	private Aa01 validaArquivoLicenca() {
		try {
			super.setMensagem("Validando informações da Licença de Uso do Sistema");
			Aa01DAO dao = RootDAO.factory.getAa01DAO();
			Aa01 lic = dao.findUnicoRegistro();
			if (lic == null) {
				throw new ValidacaoException(
						"Não foi possivel encontrar as informações referentes à Licença de Uso para este sistema. Favor entrar em contato com sua revenda.");
			}

			// The file is optional; when it is absent, the record must already carry a nonzero
			// `aa01vervalid` from an earlier file load.
			File file = new File("sam.lic");
			if (file.exists()) {
				BufferedReader reader;
				reader = new BufferedReader(new FileReader(file));
				try {
					Aa01 arquivocode = this.getArquivo(reader);

					// 1) Primeira validação é do contrato.
					if (!arquivocode.getAa01contrato().equals(lic.getAa01contrato())) {
						throw new ValidacaoException(
								"O arquivo de inicialização de licença (sam.lic) está inválido. (Contrato inválido)");
					}
					// 2) Segunda validação é da key.
					if (!dao.criarRegistro(arquivocode).equals(arquivocode.getAa01key())) {
						throw new ValidacaoException(
								"O arquivo de inicialização de licença (sam.lic) está inválido. (Key inválida)");
					}
					// 3) Terceira validação é do prazo de validade.
					if (new Date().getTime() > arquivocode.getDataValidade()) {
						throw new ValidacaoException(
								"O arquivo de inicialização de licença (sam.lic) está inválido. (Data de validade vencida)");
					}

					// então grava a validação online da licença.
					lic.setAa01bloqexec(arquivocode.getAa01bloqexec());
					lic.setAa01tipo(arquivocode.getAa01tipo());
					lic.setAa01sistemas(arquivocode.getAa01sistemas());
					lic.setAa01qtdlic(arquivocode.getAa01qtdlic());
					lic.setAa01vervalid(arquivocode.getAa01vervalid());

					// Only the five fields copied above are written into the stored record; the
					// file's client, CNPJ and key are not.
					dao.saveOrUpdate(lic);
				} finally {
					reader.close();
					// The file is closed and deleted even when a check throws, so a rejected file
					// must be supplied again.
					file.delete();
				}
			} else if (lic.getAa01vervalid() == null || lic.getAa01vervalid().equals(0L)) {
				throw new ValidacaoException(
						"A validação de licença on-line está inválida. "
								+ "Entre em contato com a sua revenda para obter o arquivo de inicialização da licença (sam.lic)");
			}

			return lic;
		} catch (ValidacaoException e) {
			throw e;
		} catch (java.lang.ClassNotFoundException e) {
			throw new ValidacaoException("Erro ao ler arquivo de inicialização de licença (sam.lic)\n" + e, e);
		} catch (Exception e) {
			throw new ValidacaoException("Erro ao ler arquivo de inicialização de licença (sam.lic)\n" + e, e);
		}
	}

	/**
	 * Reads ten lines in fixed order: blocking date (`dd/MM/yyyy`), client, CNPJ, contract,
	 * license count, systems, type, `vervalid`, validity in milliseconds, then key. A short or
	 * malformed file throws while parsing, and `validaArquivoLicenca` wraps that in
	 * `ValidacaoException`.
	 */
	private Aa01 getArquivo(BufferedReader reader) throws Exception {
		Aa01 lic = new Aa01();
		lic.setAa01bloqexec(new SimpleDateFormat("dd/MM/yyyy").parse(reader.readLine()));
		lic.setAa01cliente(reader.readLine());
		lic.setAa01cnpj(reader.readLine());
		lic.setAa01contrato(Integer.parseInt(reader.readLine()));
		lic.setAa01qtdlic(Integer.parseInt(reader.readLine()));
		lic.setAa01sistemas(reader.readLine());
		lic.setAa01tipo(Integer.parseInt(reader.readLine()));
		lic.setAa01vervalid(Long.parseLong(reader.readLine()));
		lic.setDataValidade(Long.parseLong(reader.readLine()));
		lic.setAa01key(reader.readLine());

		return lic;
	}

}
