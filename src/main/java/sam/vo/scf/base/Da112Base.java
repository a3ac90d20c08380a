/*
 * Maps a 17-column database row to an entity that can start out lazy, holding only its id until a
 * getter or setter pulls the full row through the DAO in loadLazy. ormQueryCreate reads the
 * columns and ormGetValores writes them back, both in the order fixed by the propriedades array.
 * Four foreign-key columns become related entity objects on the way in and go back to their ids on
 * the way out. Setters report a change only once the record has an id, passing a field number to
 * informeAlteracao. The relationship list used for joins is built once by reflection and cached in
 * joins, and any custom fields extend the column list after the 17 fixed ones.
 */
package sam.vo.scf.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab15;
import cadastro.Ab39;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab39Base;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;

public abstract class Da112Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in the exact order that ormQueryCreate uses as offsets and that
	 * ormGetValores and toString use as indexes, so inserting or moving an entry means changing
	 * all three. The foreign-key columns da112lct, da112tipo, da112cheque and da112vale hold the
	 * ids of da11, ab15, da12 and ab39, as criaRelacionamentos maps them.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("da112id",java.sql.Types.BIGINT), new PropriedadeVO("da112versao",java.sql.Types.INTEGER), new PropriedadeVO("da112lct",java.sql.Types.BIGINT), new PropriedadeVO("da112conc",java.sql.Types.INTEGER), new PropriedadeVO("da112tipo",java.sql.Types.BIGINT), new PropriedadeVO("da112num",java.sql.Types.INTEGER), new PropriedadeVO("da112dtemis",java.sql.Types.DATE), new PropriedadeVO("da112dtvcto",java.sql.Types.DATE), new PropriedadeVO("da112valor",java.sql.Types.DOUBLE), new PropriedadeVO("da112cm",java.sql.Types.VARCHAR), new PropriedadeVO("da112numbco",java.sql.Types.VARCHAR), new PropriedadeVO("da112agebco",java.sql.Types.VARCHAR), new PropriedadeVO("da112ctabco",java.sql.Types.VARCHAR), new PropriedadeVO("da112clibco",java.sql.Types.VARCHAR), new PropriedadeVO("da112dtconc",java.sql.Types.DATE), new PropriedadeVO("da112cheque",java.sql.Types.BIGINT), new PropriedadeVO("da112vale",java.sql.Types.BIGINT) };

	/**
	 * Cached relationship list, built on first use by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade and then shared by all three.
	 */
	private java.util.List<Relacionamento> joins;

	protected java.lang.Long da112id;
	protected java.lang.Integer da112versao;
	protected Da11 da11;
	protected java.lang.Integer da112conc;
	protected Ab15 ab15;
	protected java.lang.Integer da112num;
	protected java.util.Date da112dtemis;
	protected java.util.Date da112dtvcto;
	protected Decimal da112valor;
	protected java.lang.String da112cm;
	protected java.lang.String da112numbco;
	protected java.lang.String da112agebco;
	protected java.lang.String da112ctabco;
	protected java.lang.String da112clibco;
	protected java.util.Date da112dtconc;
	protected Da12 da12;
	protected Ab39 ab39;




	/**
	 * Reads the field directly without loading, because a lazy instance already holds its id from
	 * the constructor, and loadLazy itself depends on that id.
	 */
	public java.lang.Long getDa112id() {
		return da112id;
	}

	public void setDa112id(java.lang.Long da112id) {
		this.da112id = da112id;
	}

	public java.lang.Integer getDa112versao() {
		if (isLazy())
			loadLazy();
		return da112versao;
	}

	/**
	 * Loading first makes the comparison run against the stored value rather than an unloaded one.
	 * The number given to informeAlteracao is one more than the column's position in propriedades,
	 * so 2 here matches da112versao at position 1. A record whose id is still null records no
	 * changes.
	 */
	public void setDa112versao(java.lang.Integer da112versao) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112versao, da112versao))
				this.informeAlteracao( 2 );
		this.da112versao = da112versao;
	}

	public Da11 getDa11() {
		if (isLazy())
			loadLazy();
		return da11;
	}

	/**
	 * The argument is cast to Da11 only after any change has been reported, so passing a Da11Base
	 * that is not a Da11 throws ClassCastException at that point; the other relation setters
	 * follow the same pattern.
	 */
	public void setDa11(Da11Base da11) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da11, da11))
				this.informeAlteracao( 3 );
		this.da11 = (Da11) da11;
	}

	public java.lang.Integer getDa112conc() {
		if (isLazy())
			loadLazy();
		return da112conc;
	}

	public void setDa112conc(java.lang.Integer da112conc) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112conc, da112conc))
				this.informeAlteracao( 4 );
		this.da112conc = da112conc;
	}

	public Ab15 getAb15() {
		if (isLazy())
			loadLazy();
		return ab15;
	}

	public void setAb15(Ab15Base ab15) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.ab15, ab15))
				this.informeAlteracao( 5 );
		this.ab15 = (Ab15) ab15;
	}

	public java.lang.Integer getDa112num() {
		if (isLazy())
			loadLazy();
		return da112num;
	}

	public void setDa112num(java.lang.Integer da112num) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112num, da112num))
				this.informeAlteracao( 6 );
		this.da112num = da112num;
	}

	public java.util.Date getDa112dtemis() {
		if (isLazy())
			loadLazy();
		return da112dtemis;
	}

	public void setDa112dtemis(java.util.Date da112dtemis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112dtemis, da112dtemis))
				this.informeAlteracao( 7 );
		this.da112dtemis = da112dtemis;
	}

	public java.util.Date getDa112dtvcto() {
		if (isLazy())
			loadLazy();
		return da112dtvcto;
	}

	public void setDa112dtvcto(java.util.Date da112dtvcto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112dtvcto, da112dtvcto))
				this.informeAlteracao( 8 );
		this.da112dtvcto = da112dtvcto;
	}

	public Decimal getDa112valor() {
		if (isLazy())
			loadLazy();
		return da112valor;
	}

	/**
	 * Field 9 matches da112valor at position 8, and isEquals decides whether the new Decimal
	 * counts as a change.
	 */
	public void setDa112valor(Decimal da112valor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112valor, da112valor))
				this.informeAlteracao( 9 );
		this.da112valor = da112valor;
	}

	public java.lang.String getDa112cm() {
		if (isLazy())
			loadLazy();
		return da112cm;
	}

	public void setDa112cm(java.lang.String da112cm) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112cm, da112cm))
				this.informeAlteracao( 10 );
		this.da112cm = da112cm;
	}

	public java.lang.String getDa112numbco() {
		if (isLazy())
			loadLazy();
		return da112numbco;
	}

	public void setDa112numbco(java.lang.String da112numbco) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112numbco, da112numbco))
				this.informeAlteracao( 11 );
		this.da112numbco = da112numbco;
	}

	public java.lang.String getDa112agebco() {
		if (isLazy())
			loadLazy();
		return da112agebco;
	}

	public void setDa112agebco(java.lang.String da112agebco) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112agebco, da112agebco))
				this.informeAlteracao( 12 );
		this.da112agebco = da112agebco;
	}

	public java.lang.String getDa112ctabco() {
		if (isLazy())
			loadLazy();
		return da112ctabco;
	}

	public void setDa112ctabco(java.lang.String da112ctabco) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112ctabco, da112ctabco))
				this.informeAlteracao( 13 );
		this.da112ctabco = da112ctabco;
	}

	public java.lang.String getDa112clibco() {
		if (isLazy())
			loadLazy();
		return da112clibco;
	}

	public void setDa112clibco(java.lang.String da112clibco) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112clibco, da112clibco))
				this.informeAlteracao( 14 );
		this.da112clibco = da112clibco;
	}

	public java.util.Date getDa112dtconc() {
		if (isLazy())
			loadLazy();
		return da112dtconc;
	}

	public void setDa112dtconc(java.util.Date da112dtconc) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da112dtconc, da112dtconc))
				this.informeAlteracao( 15 );
		this.da112dtconc = da112dtconc;
	}

	public Da12 getDa12() {
		if (isLazy())
			loadLazy();
		return da12;
	}

	public void setDa12(Da12Base da12) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.da12, da12))
				this.informeAlteracao( 16 );
		this.da12 = (Da12) da12;
	}

	public Ab39 getAb39() {
		if (isLazy())
			loadLazy();
		return ab39;
	}

	public void setAb39(Ab39Base ab39) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.ab39, ab39))
				this.informeAlteracao( 17 );
		this.ab39 = (Ab39) ab39;
	}



	/**
	 * Reads the row starting at iIndexField, one column per propriedades entry, so with
	 * iIndexField 3 the id comes from column 3 and da112vale from column 19. da11 and ab15 are
	 * always wrapped in new references built with the lazy flag, while da12 and ab39 stay null
	 * when their column is null.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int iIndexField) throws Exception {
		
		da112id = rs.getLong(iIndexField + 0);
		da112versao = rs.getInteger(iIndexField + 1);
		da11 = new Da11 (rs.getLong(iIndexField + 2), true);
		da112conc = rs.getInteger(iIndexField + 3);
		ab15 = new Ab15(rs.getLong(iIndexField + 4), true);
		da112num = rs.getInteger(iIndexField + 5);
		da112dtemis = rs.getDate(iIndexField + 6);
		da112dtvcto = rs.getDate(iIndexField + 7);
		da112valor = rs.getDecimal(iIndexField + 8);
		da112cm = rs.getString(iIndexField + 9);
		da112numbco = rs.getString(iIndexField + 10);
		da112agebco = rs.getString(iIndexField + 11);
		da112ctabco = rs.getString(iIndexField + 12);
		da112clibco = rs.getString(iIndexField + 13);
		da112dtconc = rs.getDate(iIndexField + 14);
	 da12 = rs.getLong(iIndexField + 15) == null ? null : new Da12(rs.getLong(iIndexField + 15), true);
	 ab39 = rs.getLong(iIndexField + 16) == null ? null : new Ab39(rs.getLong(iIndexField + 16), true);
		// Custom field values fill the columns after the 17 fixed ones, in the order
		// getCustomFields returns them.
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
	
		if ( campos != null ) {
			for (int i = 0; i < campos.length; i++) 
				setCustomFieldValue(campos[i].getNome(),rs.getObject(iIndexField + (17 + i), MultiSQLType.NO_TYPED),false);
		}
	}

	/* LAZY */

	private void loadLazy() {
		// Any failure, including the not-found case below, is caught by the surrounding catch and
		// rethrown as a MultitecRuntimeException with the generic message, carrying the original
		// as its cause.
		try {

			// Fetches a fresh full instance of the runtime class by id; a null result means no row
			// has that id.
			EntidadeMultitec base = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if ( base == null ) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(base);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		} 
	}

	/**
	 * Copies each field reference from a loaded instance, so afterward both objects share the same
	 * related entities, dates and Decimal objects. The cast to Da112 fails for any other entity
	 * type.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Da112 registro = (Da112) entidade;
		da112id = registro.da112id;
		da112versao = registro.da112versao;
		da11 = registro.da11;
		da112conc = registro.da112conc;
		ab15 = registro.ab15;
		da112num = registro.da112num;
		da112dtemis = registro.da112dtemis;
		da112dtvcto = registro.da112dtvcto;
		da112valor = registro.da112valor;
		da112cm = registro.da112cm;
		da112numbco = registro.da112numbco;
		da112agebco = registro.da112agebco;
		da112ctabco = registro.da112ctabco;
		da112clibco = registro.da112clibco;
		da112dtconc = registro.da112dtconc;
		da12 = registro.da12;
		ab39 = registro.ab39;
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if ( campos != null )
			for (int i=0; i < campos.length; i++)
				setCustomFieldValue(campos[i].getNome(), registro.getCustomFieldValue(campos[i].getNome()), false);
	}

	/**
	 * Builds the values in the same order as the column list, loading the record first through the
	 * getters. Related entities become their ids and dates become java.sql.Date, so a null ab39,
	 * for example, writes null to da112vale at index 16. The array length comes from
	 * ormGetPropriedades, which leaves room for custom fields at index 17 onward.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getDa112id();
		valores[1] = this.getDa112versao();
		valores[2] = this.getDa11() == null ? null : this.getDa11().getValorId();
		valores[3] = this.getDa112conc();
		valores[4] = this.getAb15() == null ? null : this.getAb15().getValorId();
		valores[5] = this.getDa112num();
		valores[6] = this.getDa112dtemis()==null ? null : new java.sql.Date(this.getDa112dtemis().getTime());
		valores[7] = this.getDa112dtvcto()==null ? null : new java.sql.Date(this.getDa112dtvcto().getTime());
		valores[8] = this.getDa112valor();
		valores[9] = this.getDa112cm();
		valores[10] = this.getDa112numbco();
		valores[11] = this.getDa112agebco();
		valores[12] = this.getDa112ctabco();
		valores[13] = this.getDa112clibco();
		valores[14] = this.getDa112dtconc()==null ? null : new java.sql.Date(this.getDa112dtconc().getTime());
		valores[15] = this.getDa12() == null ? null : this.getDa12().getValorId();
		valores[16] = this.getAb39() == null ? null : this.getAb39().getValorId();
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if ( campos != null ) 
			for (int i = 0; i < campos.length; i++)
				valores[i + 17] = this.getCustomFieldValue(campos[i].getNome());
		return valores;
	}

	@Override
	public String getCampoId() {
		return "da112id";
	}

	@Override
	public Long getValorId() {
		return da112id;
	}

	@Override
	public void ormSetValorId(Long id)  {
		this.da112id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da112versao";
	}

	/**
	 * Goes through the setter so that a version change is reported like any other field, as field
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setDa112versao(versao);
	}

	/**
	 * Unboxes the field without loading, so a lazy instance reports the version 1 set by its
	 * constructor, and a null version throws NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {
		return da112versao;
	}

	/**
	 * With custom fields present, criaPropriedadesAgrupadas builds the combined list from the 17
	 * fixed entries; otherwise the shared array itself is returned.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if ( super.getCustomFields(this.getClass()) != null )
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}

	/**
	 * The id is the first column, so its offset equals the starting index.
	 */
	@Override
	public int ormGetIndexId(int iIndexField) {
		return 0 + iIndexField;
	}


	/* MÉTODOS DINÂMICOS - JOINS E RELACIONAMENTOS */

	private List<Relacionamento> criaRelacionamentos() {
		// Builds four relationships, each pairing a foreign-key column of this record with the id
		// column of the related entity and the setter used to attach the joined object. Setters
		// are looked up with getMethod on the runtime class, which finds only public methods, so
		// they must stay public with these parameter types. Any lookup failure becomes a
		// RuntimeException, and the list is returned unmodifiable so callers cannot alter the
		// cached copy.
		List<Relacionamento> relacs = new ArrayList<Relacionamento>(4);

		try {

			Relacionamento relacionamento;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da11");
			relacionamento.setEntidadeDoParametro(new Da11());
			relacionamento.setColunaObjeto("da112lct");
			relacionamento.setColunaParametro("da11id");
			relacionamento.setMetodo(this.getClass().getMethod("setDa11", Da11Base.class) );
			relacs.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab15");
			relacionamento.setEntidadeDoParametro(new Ab15());
			relacionamento.setColunaObjeto("da112tipo");
			relacionamento.setColunaParametro("ab15id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb15", Ab15Base.class) );
			relacs.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da12");
			relacionamento.setEntidadeDoParametro(new Da12());
			relacionamento.setColunaObjeto("da112cheque");
			relacionamento.setColunaParametro("da12id");
			relacionamento.setMetodo(this.getClass().getMethod("setDa12", Da12Base.class) );
			relacs.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab39");
			relacionamento.setEntidadeDoParametro(new Ab39());
			relacionamento.setColunaObjeto("da112vale");
			relacionamento.setColunaParametro("ab39id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb39", Ab39Base.class) );
			relacs.add(relacionamento);

			return Collections.unmodifiableList(relacs);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e );
		}
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call; later calls return the same unmodifiable list.
		if ( joins ==null ) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if ( joins ==null ) 
			joins = criaRelacionamentos();

		// Names compare case-insensitively, so "DA12" finds the da12 relationship, while an
		// unknown or null name falls through to return null.
		for (Relacionamento relacionamento : joins) {
			if ( relacionamento.getJoinName().equalsIgnoreCase(joinName) ) {
				return relacionamento;
			} 
		}

		return null;		
	}

	@Override
	public java.util.List<Relacionamento>  ormGetRelacionamentosCascade() {

		if ( joins ==null ) 
			joins = criaRelacionamentos();

		// A new list on each call, holding only the relationships flagged as cascade joins, and
		// empty when none are.
		java.util.List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if ( relacionamento.isCascadeJoin() ) {
				list.add(relacionamento);
			} 
		}
		return list;
	}

	
	@Override
	public boolean equals(Object obj) {
		// Loads the record before comparing.
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		return false;
	}	

	@Override
	public int hashCode() {
		// Loads the record before delegating to the inherited hash code.
		if (isLazy())
			loadLazy();
		return super.hashCode();
	}	

	/**
	 * Stores the id and starts the version at 1, handing the lazy flag to the superclass
	 * constructor.
	 */
	public Da112Base(java.lang.Long da112id, boolean criarLazy) {
		super(criarLazy);
		this.da112id = da112id;
		this.da112versao = 1;
	}

	/**
	 * Loads first, then joins name=value pairs with semicolons, for example
	 * da112id=5;da112versao=1;... Only the 17 fixed columns are printed, because the loop walks
	 * propriedades rather than ormGetPropriedades, so custom field values are left out. Related
	 * entities appear as their ids, since the values come from ormGetValores.
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int index = 0;
		StringBuilder concatenacao = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if ( index != 0 ) 
				concatenacao.append(";");
			concatenacao.append(propriedade.getNome()).append("=").append(valores[index]);
			index++;
		}
		return concatenacao.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
