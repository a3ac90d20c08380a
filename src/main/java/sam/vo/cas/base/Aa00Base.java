/*
 * Maps a four-column record (id, version, key, value) plus any configured custom fields between
 * database rows and object fields for EntidadeMultitec. Rows arrive through ormQueryCreate, or for
 * lazy instances through loadLazy and ormDuplicarLazy, which the getters, setters, equals,
 * hashCode and toString trigger. Values leave through ormGetValores in the same column order as
 * propriedades. Setters on records with an id report changes by column position, and equality and
 * hashing rest solely on aa00chave.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa00;

public abstract class Aa00Base extends EntidadeMultitec {
	/**
	 * Column order here is the order ormQueryCreate reads, ormGetValores writes and toString
	 * prints; setters report the one-based position (versao 2, chave 3, valor 4).
	 */
	PropriedadeVO[] propriedades = { //
			new PropriedadeVO("aa00id", Types.BIGINT), //
			new PropriedadeVO("aa00versao", Types.INTEGER), //
			new PropriedadeVO("aa00chave", Types.VARCHAR), //
			new PropriedadeVO("aa00valor", Types.VARCHAR), //
	};

	/**
	 * Built once on first use by the relationship methods, then reused.
	 */
	private List<Relacionamento> joins;

	protected Long aa00id;
	protected Integer aa00versao;
	protected String aa00chave;
	protected String aa00valor;

	/**
	 * Construtor
	 */
	public Aa00Base(Long id, boolean lazy) {
		super(lazy);
		this.aa00id = id;
		// New instances start at version 1, which ormGetValorVersao unboxes.
		this.aa00versao = 1;
	}

	// CAMPOS

	/**
	 * Retorna o id
	 */
	public Long getAa00id() {
		return this.aa00id;
	}

	/**
	 * Seta o id
	 */
	public void setAa00id(Long id) {
		this.aa00id = id;
	}

	/**
	 * Retorna o versao
	 */
	public Integer getAa00versao() {
		// Loads the full record before returning, so a lazy instance never hands back an unloaded
		// field.
		if (isLazy()) {
			loadLazy();
		}

		return aa00versao;
	}

	/**
	 * Seta o versao
	 */
	public void setAa00versao(Integer versao) {
		if (isLazy()) {
			loadLazy();
		}

		// A change is reported only for a record with an id and only when the value differs, so
		// new records or repeated values record nothing.
		if ((getValorId() != null) && !isEquals(this.aa00versao, versao)) {
			informeAlteracao(2);
		}
		this.aa00versao = versao;
	}

	/**
	 * Retorna o chave
	 */
	public String getAa00chave() {
		if (isLazy()) {
			loadLazy();
		}

		return aa00chave;
	}

	/**
	 * Seta o chave
	 */
	public void setAa00chave(String chave) {
		if (isLazy()) {
			loadLazy();
		}

		if ((getValorId() != null) && !isEquals(this.aa00chave, chave)) {
			informeAlteracao(3);
		}
		this.aa00chave = chave;
	}

	/**
	 * Retorna o valor
	 */
	public String getAa00valor() {
		if (isLazy()) {
			loadLazy();
		}

		return aa00valor;
	}

	/**
	 * Seta o valor
	 */
	public void setAa00valor(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if ((getValorId() != null) && !isEquals(this.aa00valor, valor)) {
			informeAlteracao(4);
		}
		this.aa00valor = valor;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {

		// Fixed columns sit at offSet to offSet+3; with offSet 10, id is column 10, valor 13 and
		// the first custom field 14.
		this.aa00id = rs.getLong(0 + offSet);
		this.aa00versao = rs.getInteger(1 + offSet);
		this.aa00chave = rs.getString(2 + offSet);
		this.aa00valor = rs.getString(3 + offSet);

		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i1 = 0; i1 < campos.length; i1++) {
				setCustomFieldValue(campos[i1].getNome(),
						rs.getObject(offSet + 4 + i1, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches the row by id through the DAO and copies it in; a missing row or any failure
	 * surfaces as MultitecRuntimeException "Erro ao carregar registro Lazy." with the original
	 * error as cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(getClass(),
					getValorId());

			if (null == multitec) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe "
								+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			ormDuplicarLazy(multitec);

			// Cleared only after the copy succeeds, so a failed load is attempted again on the
			// next access.
			isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		// The cast needs the DAO to return an Aa00; custom values are copied by name without
		// reporting changes.
		Aa00 nativa = (Aa00) multitec;

		this.aa00id = nativa.aa00id;
		this.aa00versao = nativa.aa00versao;
		this.aa00chave = nativa.aa00chave;
		this.aa00valor = nativa.aa00valor;

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

		if (customs != null) {
			for (int i1 = 0; i1 < customs.length; i1++) {
				setCustomFieldValue(customs[i1].getNome(),
						nativa.getCustomFieldValue(customs[i1].getNome()), false);
			}
		}

	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades(), which groups in custom fields when any exist; slots from
		// 4 take custom values in getCustomFields order.
		Object[] value = new Object[ormGetPropriedades().length];

		// Goes through the getters, so a lazy instance loads here.
		value[0] = this.getAa00id();
		value[1] = this.getAa00versao();
		value[2] = this.getAa00chave();
		value[3] = this.getAa00valor();

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

		if (customs != null) {
			for (int i1 = 0; i1 < customs.length; i1++) {
				value[4 + i1] = getCustomFieldValue(customs[i1].getNome());
			}
		}

		return value;

	}

	// PROPRIEDADES

	@Override
	public String getCampoId() {
		return "aa00id";
	}

	public Long getValorId() {
		return aa00id;
	}

	public void ormSetValorId(Long valor) {
		this.aa00id = valor;
	}

	public String ormGetCampoVersao() {
		return "aa00versao";
	}

	public void ormSetValorVersao(int versao) {
		setAa00versao(versao);
	}

	public int ormGetValorVersao() {
		return aa00versao.intValue();
	}

	public PropriedadeVO[] ormGetPropriedades() {

		if (super.getCustomFields(this.getClass()) != null) {
			// With custom fields configured, the fixed columns are combined with them; otherwise
			// the four fixed entries are returned.
			return criaPropriedadesAgrupadas(propriedades);
		}

		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	private List<Relacionamento> criaRelacionamentos() {

		// No relationships are declared, so lookups by name return null and the cascade list is
		// empty.
		List<Relacionamento> rs = new ArrayList<Relacionamento>(0);

		try {
			return Collections.unmodifiableList(rs);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		for (Relacionamento relacionamento : joins) {
			// Join names match case-insensitively.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
				return relacionamento;
			}
		}

		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		// A new list is built on every call.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();

		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				joinsCascade.add(join);
			}
		}
		return joinsCascade;
	}

	// Sobre escrita de metodos

	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}

		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}

		Aa00 that = (Aa00) obj;

		// Only aa00chave decides equality; the other side loads through its getter, and two null
		// keys count as equal.
		if (this.aa00chave == null) {
			if (that.getAa00chave() != null) {
				return false;
			}
		} else if (!aa00chave.equals(that.getAa00chave())) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		StringBuffer sb = new StringBuffer("");

		// A null chave hashes as the empty string, giving 0, matching equals for two null keys.
		sb.append(aa00chave == null ? "" : aa00chave);

		return (sb.toString()).hashCode();
	}

	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int i = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = this.ormGetValores();

		// Walks only the four fixed properties, so custom values are left out:
		// aa00id=5;aa00versao=1;aa00chave=x;aa00valor=y.
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0) {
				retorno.append(";");
			}
			retorno.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}

		return retorno.toString();
	}

	/**
	 * Performs no checks, so every record passes.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
}
